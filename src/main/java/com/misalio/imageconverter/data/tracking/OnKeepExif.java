/*
 * Tracking parameter that passes on_keep_exif to TypedLimitParams as its first argument and as the
 * key and value of its single map entry.
 */
package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import kotlin.Pair;

import kotlin.collections.MapsKt;

@Keep
public final class OnKeepExif extends TypedLimitParams {
    public static final int $stable = 0;

    public OnKeepExif() {
        super("on_keep_exif", MapsKt.mapOf(new Pair<>("on_keep_exif", "on_keep_exif")));
    }
}
