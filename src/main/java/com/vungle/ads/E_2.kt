/*
 * Each invoke returns c1_2.getInstance(context).getService for j; the declared result type allows
 * null.
 */
package com.vungle.ads

import android.content.Context

class E_2(private val context: Context) :
    Function0<com.vungle.ads.internal.signals.j?> {
    override fun invoke() =
        c1_2.getInstance(context)
            .getService(com.vungle.ads.internal.signals.j::class.java)
}
