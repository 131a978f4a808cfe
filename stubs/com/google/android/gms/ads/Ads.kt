// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), with only
// the members the app calls. Ads load at once (posted to the main thread) as placeholders; a
// full-screen ad "shows" as a plain dialog that closes itself after a second, and the callbacks
// run in the SDK's order: showed, impression, (reward), dismissed.
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize(width, 50)
    }
}

/** A banner: a placeholder text view that reports loaded and impression once loaded. */
open class BaseAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var size: AdSize? = null
    val adSize: AdSize? get() = size

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    /**
     * This stub ignores the request and checks neither ad unit id nor size; the SDK throws when
     * either is unset and may report a failed load.
     */
    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            removeAllViews()
            addView(TextView(context).apply { text = "Ad"; gravity = Gravity.CENTER })
            adListener?.onAdLoaded()
            adListener?.onAdImpression()
        }
    }

    fun destroy() {
        removeAllViews()
        adListener = null
    }
}

class AdView(context: Context) : BaseAdView(context)

/** Shared by the full-screen formats of this stand-in: load and show as a placeholder dialog. */
abstract class PlaceholderFullScreenAd(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var onPaidEventListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    /**
     * This stub can show the same ad again; the SDK lets each full-screen ad show only once.
     */
    protected fun showPlaceholder(activity: Activity, onShown: () -> Unit) {
        if (activity.isFinishing) {
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(0, "The activity is finishing.", DOMAIN))
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(TextView(activity).apply { text = "Ad"; gravity = Gravity.CENTER })
        dialog.setOnDismissListener { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
        dialog.show()
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdImpression()
        // This stub always reports zero micros; the SDK reports the value the ad earned.
        onPaidEventListener?.onPaidEvent(AdValue(0, "USD", 0L))
        onShown()
        Handler(Looper.getMainLooper()).postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 1000L)
    }

    companion object {
        const val DOMAIN = "com.google.android.gms.ads"

        /**
         * Every load succeeds on a later main-thread turn, so onAdFailedToLoad never runs; the
         * SDK's loads can fail.
         */
        internal fun <T> deliver(callback: AdLoadCallback<T>, ad: T) {
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(ad) }
        }
    }
}
