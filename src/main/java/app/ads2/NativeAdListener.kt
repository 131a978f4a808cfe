/*
 * Logs native ad load failures and impressions, and sends impression and click tracking events
 * that carry this listener's tag.
 */
package app.ads2

import android.util.Log

import app.events.AdNativeClickEvent
import app.events.AdNativeImpressionEvent
import tracking.logEvent
import app.ui3.logDebug

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(listenerCallback: Any?) : AdListener() {
    /**
     * This tag labels only the tracking events; the log calls use "AdManager" as their tag.
     */
    val tag = "NativeAdsFragment"
    override fun onAdFailedToLoad(error: LoadAdError) {
        logDebug(
            priority = Log.VERBOSE,
            message = "Failed to load native ad: ${error.message}",
            tag = "AdManager"
        )
    }

    override fun onAdImpression() {
        logDebug(
            priority = Log.VERBOSE,
            message = "Native Ad impression",
            tag = "AdManager"
        )
        logEvent(AdNativeImpressionEvent(tag))

    }

    override fun onAdClicked() {
        logEvent(AdNativeClickEvent(tag))
    }
}
