/*
 * Handles interstitial load results. A loaded ad is stored on AdManager. A failed load clears that
 * field and asks AdManager to launch a retry on the main dispatcher, passing retryCount minus one
 * and a retry coroutine.
 */
package app.ads2

import android.util.Log

import app.ui3.logDebug

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class InterstitialLoadCallback(
    val adManager: AdManager,
    val retryCount: Int
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        logDebug(
            priority = Log.VERBOSE,
            message = "InterstitialAd failed to load: ${error.message}",
            tag = "AdManager"
        )
        adManager.interstitialAd = null

        // For example, retryCount 2 waits 500 ms and retryCount 1 waits 10 ms, so values below 2
        // retry almost at once.
        val delayMillis = if (retryCount < 2) 10L else 500L
        adManager.launchRetry(
            CoroutineScope(Dispatchers.Main),
            retryCount - 1,
            delayMillis,
            RetryInterstitialCoroutine(adManager, retryCount)
        )
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        logDebug(
            priority = Log.VERBOSE,
            message = "InterstitialAd loaded",
            tag = "AdManager"
        )
        adManager.interstitialAd = ad
    }
}
