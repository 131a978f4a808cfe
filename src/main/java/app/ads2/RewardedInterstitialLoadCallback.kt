/*
 * Handles rewarded interstitial load results. A loaded ad is stored on AdManager and gets a
 * paid-event listener. A failure clears the field and has AdManager launch a retry on the main
 * dispatcher with retryCount minus one.
 */
package app.ads2

import android.util.Log

import app.tracking.PaidEventListenerFactory
import app.ui3.logDebug

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RewardedInterstitialLoadCallback(
    val adManager: AdManager,
    val retryCount: Int
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        logDebug(
            priority = Log.VERBOSE,
            message = "Rewarded inter ad: failed to load: ${error.message}",
            tag = "AdManager"
        )
        adManager.rewardedInterstitialAd = null

        // For example, retryCount 2 waits 500 ms before the retry and retryCount 1 waits 10 ms.
        val delayMillis = if (retryCount < 2) 10L else 500L
        adManager.launchRetry(
            CoroutineScope(Dispatchers.Main),
            retryCount - 1,
            delayMillis,
            RetryRewardedInterstitialCoroutine(adManager, retryCount)
        )
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        logDebug(
            priority = Log.VERBOSE,
            message = "Rewarded inter ad: loaded",
            tag = "AdManager"
        )
        adManager.rewardedInterstitialAd = ad
        // The paid-event listener is built with 9 here, while rewarded ads use 8, so the two
        // formats report their paid events separately.
        ad.setOnPaidEventListener(PaidEventListenerFactory(9))
    }
}
