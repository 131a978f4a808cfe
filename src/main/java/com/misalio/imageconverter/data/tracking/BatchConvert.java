/*
 * Tracking parameter whose constructor gives TypedLimitParams the string batch_convert, both as
 * its first argument and as the key and value of a one-entry map.
 */
package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import kotlin.Pair;

import kotlin.collections.MapsKt;

@Keep
public final class BatchConvert extends TypedLimitParams {
    public static final int $stable = 0;

    public BatchConvert() {
        super("batch_convert", MapsKt.mapOf(new Pair<>("batch_convert", "batch_convert")));
    }
}
