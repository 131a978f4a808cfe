/*
 * Passes banner ad events to the caller. A load result goes to onLoadResult, and impressions and
 * opens each log a tracking event before calling their lambda.
 */
package app.ads2

import app.events.AdBannerClickEvent
import app.events.AdBannerImpressionEvent
import tracking.logEvent

import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    val container: ViewGroup,
    val onLoadResult: (Boolean) -> Unit,
    val onImpression: () -> Unit,
    val onOpened: () -> Unit
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // The childCount check keeps removeViewAt(0) from running on an empty container when the
        // first child is dropped after a failed load.
        if (container.childCount > 0) {
            container.removeViewAt(0)
        }
        onLoadResult.invoke(false)
    }

    override fun onAdImpression() {
        logEvent(AdBannerImpressionEvent())
        onImpression()
    }

    override fun onAdOpened() {
        logEvent(AdBannerClickEvent())
        onOpened()
    }

    override fun onAdLoaded() {
        onLoadResult.invoke(true)
    }
}
