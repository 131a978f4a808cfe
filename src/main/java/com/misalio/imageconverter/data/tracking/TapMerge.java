/*
 * Tracking parameter that passes tap_merge to TypedLimitParams as its first argument and again as
 * both the key and the value of a one-entry map.
 */
package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import kotlin.Pair;

import kotlin.collections.MapsKt;

@Keep
public final class TapMerge extends TypedLimitParams {
    public static final int $stable = 0;

    public TapMerge() {
        super("tap_merge", MapsKt.mapOf(new Pair<>("tap_merge", "tap_merge")));
    }
}
