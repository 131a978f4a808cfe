/*
 * Logs native ad load failures and impressions, and sends impression and click tracking events. It
 * works like NativeAdListener, except that every event gets an empty tag instead of a fixed one.
 */
package app.ads2

import android.util.Log

import app.events.AdNativeClickEvent
import app.events.AdNativeImpressionEvent
import tracking.logEvent
import app.ui3.logDebug

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdTrackingListener : AdListener() {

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
        logEvent(AdNativeImpressionEvent(""))
    }

    override fun onAdClicked() {
        logEvent(AdNativeClickEvent(""))
    }
}
