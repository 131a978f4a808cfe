// Stand-in for the Mobile Ads SDK's AppOpenAd (see com/google/android/gms/ads/Ads.kt).
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.PlaceholderFullScreenAd

class AppOpenAd private constructor(adUnitId: String) : PlaceholderFullScreenAd(adUnitId) {
    fun show(activity: Activity) = showPlaceholder(activity) {}

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        /**
         * This stub ignores the context and request; the SDK fetches the ad with them.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) =
            PlaceholderFullScreenAd.deliver(loadCallback, AppOpenAd(adUnitId))
    }
}
