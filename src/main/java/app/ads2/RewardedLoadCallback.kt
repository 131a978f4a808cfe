/*
 * Handles rewarded ad load results for a caller waiting on onResult. A loaded ad is stored,
 * onResult gets true and a paid-event listener is attached. A failure clears the field and sends
 * the retry, with the same onResult, through AdManager.
 */
package app.ads2

import android.util.Log

import app.tracking.PaidEventListenerFactory
import app.ui3.logDebug

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RewardedLoadCallback(
    val adManager: AdManager,
    val retryCount: Int,
    val onResult: (Boolean) -> Unit
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        logDebug(
            priority = Log.VERBOSE,
            message = "RewardedAd failed to load: ${error.message}",
            tag = "AdManager"
        )
        adManager.rewardedAd = null

        val delayMillis = if (retryCount < 2) 10L else 500L
        // onResult is not called with false here; it is handed to the retry coroutine instead,
        // which decides what the caller hears.
        adManager.launchRetry(
            CoroutineScope(Dispatchers.Main),
            retryCount - 1,
            delayMillis,
            RetryRewardedCoroutine(adManager, retryCount, onResult)
        )
    }

    override fun onAdLoaded(ad: RewardedAd) {
        logDebug(
            priority = Log.VERBOSE,
            message = "RewardedAd loaded",
            tag = "AdManager"
        )
        adManager.rewardedAd = ad
        // onResult fires before the paid-event listener is attached, and the safe call reads back
        // the field that was just set.
        onResult.invoke(true)
        adManager.rewardedAd?.setOnPaidEventListener(PaidEventListenerFactory(8))
    }
}
