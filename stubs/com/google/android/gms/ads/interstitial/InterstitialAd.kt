// Stand-in for the Mobile Ads SDK's InterstitialAd (see com/google/android/gms/ads/Ads.kt).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.PlaceholderFullScreenAd

class InterstitialAd private constructor(adUnitId: String) : PlaceholderFullScreenAd(adUnitId) {
    fun show(activity: Activity) = showPlaceholder(activity) {}

    companion object {
        /**
         * This stub ignores the context and request; the SDK's load uses them to fetch an ad.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            PlaceholderFullScreenAd.deliver(loadCallback, InterstitialAd(adUnitId))
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
