// Stand-in for the Mobile Ads SDK's RewardedAd (see com/google/android/gms/ads/Ads.kt).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.PlaceholderFullScreenAd

class RewardItem(val amount: Int, val type: String)

class RewardedAd private constructor(adUnitId: String) : PlaceholderFullScreenAd(adUnitId) {
    /**
     * The reward is always 1 of type "reward" here; the SDK passes the ad unit's amount and type.
     */
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) =
        showPlaceholder(activity) { onUserEarnedRewardListener.onUserEarnedReward(RewardItem(1, "reward")) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            PlaceholderFullScreenAd.deliver(loadCallback, RewardedAd(adUnitId))
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
