package app.ads2

import android.app.Activity
import android.content.Context
import android.util.Log

import app.billing.BillingManager
import app.time.Clock
import app.ui3.logDebug

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loads and shows the app's ads: interstitial, rewarded, rewarded interstitial and app-open (the
 * banner and native ads read their unit ids from here). Nothing is loaded or shown for premium
 * users; a show that can't happen runs the caller's action at once.
 */
class AdManager(val context: Context, val billingManager: BillingManager) {
    var bannerAdUnitId = ""
    var interstitialAdUnitId = ""
    var nativeAdId = ""
    var rewardedAdUnitId = ""
    var rewardedInterstitialAdUnitId = ""
    var appOpenAdUnitId = ""

    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    var appOpenAd: AppOpenAd? = null
    var isShowingAd = false
    var openAdLoadedAt = 0L

    val isPremium: Boolean get() = billingManager.hasPurchases

    /**
     * Starts the ads SDK and loads one ad of each full-screen kind.
     */
    fun init() {
        if (isPremium) return
        MobileAds.initialize(context)
        loadInterstitialAd(2)
        loadRewardedAd(2) {}
        loadRewardedInterstitialAd(2)
        loadAppOpenAd()
    }

    fun loadInterstitialAd(retryCount: Int) {
        if (isPremium) return
        InterstitialAd.load(context, interstitialAdUnitId, AdRequest.Builder().build(), InterstitialLoadCallback(this, retryCount))
    }

    fun loadRewardedAd(retryCount: Int, onResult: (Boolean) -> Unit) {
        if (isPremium) return
        RewardedAd.load(context, rewardedAdUnitId, AdRequest.Builder().build(), RewardedLoadCallback(this, retryCount, onResult))
    }

    fun loadRewardedInterstitialAd(retryCount: Int) {
        if (isPremium) return
        RewardedInterstitialAd.load(
            context, rewardedInterstitialAdUnitId, AdRequest.Builder().build(),
            RewardedInterstitialLoadCallback(this, retryCount)
        )
    }

    fun loadAppOpenAd() {
        if (isPremium) return
        AppOpenAd.load(context, appOpenAdUnitId, AdRequest.Builder().build(), AppOpenLoadCallback(this))
    }

    /**
     * Runs [retry] after [delayMillis] in [scope] while [retriesLeft] is above zero.
     */
    fun launchRetry(scope: CoroutineScope, retriesLeft: Int, delayMillis: Long, retry: () -> Unit) {
        if (retriesLeft <= 0) return
        scope.launch {
            delay(delayMillis)
            retry()
        }
    }

    /**
     * Shows the interstitial, then runs [onDone] when it is closed; without an ad (or for premium
     * users) [onDone] runs at once.
     */
    fun showInterstitialAd(activity: Activity, onDone: () -> Unit) {
        val ad = interstitialAd
        if (isPremium || ad == null) {
            onDone()
            loadInterstitialAd(2)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                logDebug(priority = Log.VERBOSE, message = "InterstitialAd was dismissed", tag = "AdManager")
                loadInterstitialAd(2)
                onDone()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                logDebug(priority = Log.VERBOSE, message = "InterstitialAd error ${adError.message}", tag = "AdManager")
                interstitialAd = null
                onDone()
            }

            override fun onAdShowedFullScreenContent() {
                interstitialAd = null
            }
        }
        ad.show(activity)
    }

    /**
     * Shows the rewarded ad; [onRewarded] runs when the reward is earned, [onFailure] when there
     * is no ad or it fails to show.
     */
    fun showRewardedAd(activity: Activity, onRewarded: () -> Unit, onFailure: () -> Unit) {
        val ad = rewardedAd
        if (isPremium) {
            onRewarded()
            return
        }
        if (ad == null) {
            onFailure()
            loadRewardedAd(2) {}
            return
        }
        ad.fullScreenContentCallback = AdFullScreenCallback(onFailure, this) {}
        ad.show(activity) { onRewarded() }
    }

    /**
     * Shows the rewarded interstitial; [onRewarded] runs when the reward is earned, [onFailure]
     * when there is no ad or it fails to show.
     */
    fun showRewardedInterstitialAd(activity: Activity, onRewarded: () -> Unit, onFailure: () -> Unit) {
        val ad = rewardedInterstitialAd
        if (isPremium) {
            onRewarded()
            return
        }
        if (ad == null) {
            onFailure()
            loadRewardedInterstitialAd(2)
            return
        }
        ad.fullScreenContentCallback = RewardedInterstitialFullScreenCallback(onFailure, this) {}
        ad.show(activity) { onRewarded() }
    }

    /**
     * Shows the app-open ad when one is loaded and not older than 4 hours, then runs [onDone];
     * otherwise loads one and runs [onDone] at once.
     */
    fun showAd(activity: Activity, onDone: () -> Unit = {}) {
        if (isShowingAd) return
        val ad = appOpenAd
        if (isPremium || ad == null || Clock.now() - openAdLoadedAt > 4 * 3600 * 1000L) {
            onDone()
            loadAppOpenAd()
            return
        }
        ad.fullScreenContentCallback = AppOpenFullScreenCallback(this, onDone) { shown ->
            if (!shown) onDone()
        }
        ad.show(activity)
    }

    fun showOpenAd(activity: Activity) = showAd(activity)
}
