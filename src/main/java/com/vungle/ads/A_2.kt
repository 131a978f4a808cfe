/*
 * Extends x1_2 with reason ASSET_WRITE_ERROR and passes the message through unchanged.
 */
package com.vungle.ads

class A_2(msg: String) :
    x1_2(com.vungle.ads.internal.protos.g_2.ASSET_WRITE_ERROR, msg)
