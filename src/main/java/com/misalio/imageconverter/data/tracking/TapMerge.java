package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import j9.j;

import k9.z;

@Keep
public final class TapMerge extends TypedLimitParams {
    public static final int $stable = 0;

    public TapMerge() {
        // Event name, parameter key and parameter value are all "tap_merge".
        super("tap_merge", z.V(new j("tap_merge", "tap_merge")));
    }
}
