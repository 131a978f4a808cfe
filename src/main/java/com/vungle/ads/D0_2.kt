/*
 * Extends x1_2 with ASSET_FAILED_INSUFFICIENT_SPACE; when omitted, the message defaults to a
 * no-space text.
 */
package com.vungle.ads

internal class D0_2(msg: String = "No space left on device") :
    x1_2(com.vungle.ads.internal.protos.g_2.ASSET_FAILED_INSUFFICIENT_SPACE, msg)
