/*
 * Extends x1_2 with reason API_REQUEST_ERROR and passes the message through unchanged.
 */
package com.vungle.ads

class C0_2(message: String) :
    x1_2(com.vungle.ads.internal.protos.g_2.API_REQUEST_ERROR, message)
