/*
 * Extends x1_2 with WEBVIEW_ERROR and a prefixed message; a null msg appears as "null".
 */
package com.vungle.ads

internal class A1_2(msg: String? = null) :
    x1_2(com.vungle.ads.internal.protos.g_2.WEBVIEW_ERROR, "WebRenderProcessUnresponsive: $msg")
