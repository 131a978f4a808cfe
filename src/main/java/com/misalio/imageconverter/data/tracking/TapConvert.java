package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import j9.j;

import k9.z;

@Keep
public final class TapConvert extends TypedLimitParams {
    public static final int $stable = 0;

    public TapConvert() {
        // Event name, parameter key and parameter value are all "tap_convert".
        super("tap_convert", z.V(new j("tap_convert", "tap_convert")));
    }
}
