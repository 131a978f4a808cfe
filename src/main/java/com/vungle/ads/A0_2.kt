/*
 * Extends x1_2 with reason NATIVE_ASSET_ERROR and passes the message through unchanged.
 */
package com.vungle.ads

class A0_2(msg: String) :
    x1_2(com.vungle.ads.internal.protos.g_2.NATIVE_ASSET_ERROR, msg)
