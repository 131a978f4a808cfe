/*
 * On each invoke, builds a new v_2 from owner's context and copies owner's logEntry onto it.
 */
package com.vungle.ads

class C_2(private val owner: F_2) : Function0<com.vungle.ads.internal.v_2> {
    override fun invoke(): com.vungle.ads.internal.v_2 {
        return owner.constructAdInternal(owner.context).apply {
            logEntry = owner.logEntry
        }
    }
}
