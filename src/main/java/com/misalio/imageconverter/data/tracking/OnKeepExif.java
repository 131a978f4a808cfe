package com.misalio.imageconverter.data.tracking;

import managers.TypedLimitParams;

import androidx.annotation.Keep;

import j9.j;

import k9.z;

@Keep
public final class OnKeepExif extends TypedLimitParams {
    public static final int $stable = 0;

    public OnKeepExif() {
        // Event name, parameter key and parameter value are all "on_keep_exif".
        super("on_keep_exif", z.V(new j("on_keep_exif", "on_keep_exif")));
    }
}
