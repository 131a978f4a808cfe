/*
 * Full-screen callbacks for rewarded, rewarded interstitial and app-open ads keep AdManager's ad
 * fields in step with what is on screen. The rewarded and rewarded interstitial callbacks clear
 * their ad field once it shows and again on dismissal, then start the next load. The app-open
 * callback clears its ad and isShowingAd only on dismissal. Show failures and dismissals go back
 * to the caller through the lambdas passed in.
 */
package app.ads2

import android.util.Log

import app.ui3.logDebug

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdFullScreenCallback(
    val showInter: () -> Unit,
    val adManager: AdManager,
    val onDismissed: () -> Unit,
    ) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        onDismissed()
        logDebug(
            priority = Log.VERBOSE, message = "Ad was dismissed", tag = "AdManager"
        )
        // The field is cleared before the reload starts, so the old ad is not left in place while
        // the next one loads.
        adManager.rewardedAd = null
        // The reload passes 2 and an empty result lambda, so no caller waits on the outcome of
        // this background reload.
        adManager.loadRewardedAd(2) {
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        logDebug(
            priority = Log.VERBOSE, message = "Ad error ${adError.message}", tag = "AdManager"
        )
        // If the rewarded ad can't be shown, the caller's showInter lambda is run instead.
        showInter()
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        logDebug(
            priority = Log.VERBOSE, message = "Ad showed fullscreen content", tag = "AdManager"
        )
        adManager.rewardedAd = null
    }
}

class RewardedInterstitialFullScreenCallback(
    val onFailure: () -> Unit,
    val adManager: AdManager,
    val onDismissed: () -> Unit,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        onDismissed()
        logDebug(
            priority = Log.VERBOSE, message = "Rewarded inter ad: was dismissed", tag = "AdManager"
        )
        adManager.rewardedInterstitialAd = null
        adManager.loadRewardedInterstitialAd(2)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        logDebug(
            priority = Log.VERBOSE, message = "Rewarded inter ad: error ${adError.message}", tag = "AdManager"
        )
        onFailure()
    }

    override fun onAdShowedFullScreenContent() {
        logDebug(
            priority = Log.VERBOSE, message = "Rewarded inter ad: showed fullscreen content", tag = "AdManager"
        )
        adManager.rewardedInterstitialAd = null
    }
}

class AppOpenFullScreenCallback(
    val adManager: AdManager,
    val onDismissed: () -> Unit,
    val onResult: (Boolean) -> Unit,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        adManager.appOpenAd = null
        // isShowingAd is set in onAdShowedFullScreenContent and reset here, so it stays true only
        // while the app-open ad is on screen.
        adManager.isShowingAd = false
        adManager.loadAppOpenAd()
        onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // On a show failure, appOpenAd and isShowingAd are left as they are, and only the caller
        // learns of it.
        onResult.invoke(false)
    }

    override fun onAdShowedFullScreenContent() {
        adManager.isShowingAd = true
        onResult.invoke(true)
    }
}
