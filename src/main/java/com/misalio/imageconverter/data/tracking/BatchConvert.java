package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import j9.j;

import k9.z;

@Keep
public final class BatchConvert extends TypedLimitParams {
    public static final int $stable = 0;

    public BatchConvert() {
        // Event name, parameter key and parameter value are all "batch_convert".
        super("batch_convert", z.V(new j("batch_convert", "batch_convert")));
    }
}
