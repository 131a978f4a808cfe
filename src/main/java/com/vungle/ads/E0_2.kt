/*
 * Extends x1_2 with a reason code and message chosen by the caller, passing both straight through.
 */
package com.vungle.ads

class E0_2(reason: com.vungle.ads.internal.protos.g_2, errorMessage: String) :
    x1_2(reason, errorMessage)
