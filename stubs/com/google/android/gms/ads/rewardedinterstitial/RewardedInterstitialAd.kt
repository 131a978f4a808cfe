// Stand-in for the Mobile Ads SDK's RewardedInterstitialAd (see com/google/android/gms/ads/Ads.kt).
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.PlaceholderFullScreenAd
import com.google.android.gms.ads.rewarded.RewardItem

class RewardedInterstitialAd private constructor(adUnitId: String) : PlaceholderFullScreenAd(adUnitId) {
    /**
     * This stub always grants 1 of type "reward"; the SDK passes the amount and type set for the
     * ad unit.
     */
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) =
        showPlaceholder(activity) { onUserEarnedRewardListener.onUserEarnedReward(RewardItem(1, "reward")) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedInterstitialAdLoadCallback) =
            PlaceholderFullScreenAd.deliver(loadCallback, RewardedInterstitialAd(adUnitId))
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
