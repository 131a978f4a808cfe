/*
 * Extends x1_2 with WEBVIEW_ERROR and a WebRenderingProcessGone prefix; a null msg prints "null".
 */
package com.vungle.ads

internal class B1_2(msg: String? = null) :
    x1_2(com.vungle.ads.internal.protos.g_2.WEBVIEW_ERROR, "WebRenderingProcessGone: $msg")
