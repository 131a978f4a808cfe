/*
 * Tracking parameter whose constructor gives TypedLimitParams tap_convert as its first argument
 * and as the key and value of a single-entry map.
 */
package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import kotlin.Pair;

import kotlin.collections.MapsKt;

@Keep
public final class TapConvert extends TypedLimitParams {
    public static final int $stable = 0;

    public TapConvert() {
        super("tap_convert", MapsKt.mapOf(new Pair<>("tap_convert", "tap_convert")));
    }
}
