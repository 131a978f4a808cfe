/*
 * Tracking parameter that passes tap_compress to TypedLimitParams, once directly and once as the
 * key and value of a one-entry map.
 */
package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import kotlin.Pair;

import kotlin.collections.MapsKt;

@Keep
public final class TapCompress extends TypedLimitParams {
    public static final int $stable = 0;

    public TapCompress() {
        super("tap_compress", MapsKt.mapOf(new Pair<>("tap_compress", "tap_compress")));
    }
}
