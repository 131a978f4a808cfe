/*
 * Forwards load results to owner. On success it hands over the advertisement first and then
 * reports success with the markup; on failure it passes the error along.
 */
package com.vungle.ads

class D_2(private val owner: F_2, private val adMarkup: String) :
    com.vungle.ads.internal.load.a_2 {
    override fun onSuccess(advertisement: P8.C_2) {
        owner.onAdLoaded(advertisement)
        owner.onLoadSuccess(owner, adMarkup)
    }

    override fun onFailure(error: x1_2) {
        owner.onLoadFailure(owner, error)
    }
}
