/*
 * Extends x1_2 with reason OUT_OF_MEMORY and passes the message through unchanged.
 */
package com.vungle.ads

internal class G0_2(errorMessage: String) :
    x1_2(com.vungle.ads.internal.protos.g_2.OUT_OF_MEMORY, errorMessage)
