/*
 * Requests a native ad from the ad SDK and fills a NativeAdView with one. loadNativeAd skips the
 * request when the manager's native ad ID is empty; otherwise it passes results to onLoaded
 * through NativeAdLoadedCallback. bindNativeAd then looks up the layout's asset views, writes the
 * ad's fields into them and finally registers the ad with the view.
 */
package app.file

import app.ads2.AdManager
import app.ads2.NativeAdListener
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import callbacks.NativeAdLoadedCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.misalio.imageconverter.R
import common.logMessage
import handlers.AdListenerCallback

fun loadNativeAd(adManager: AdManager, activity: Activity, onLoaded: (NativeAd) -> Unit) {
    val adOptions = NativeAdOptions.Builder()
        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
        .build()
    val listenerCallback = AdListenerCallback(4)
    val loadedCallback = NativeAdLoadedCallback(1, activity, onLoaded)
    // With an empty ID nothing is requested, so onLoaded is never called.
    if (adManager.nativeAdId.length == 0) {
        logMessage(2, "Native ad is disabled or ID is null", "AdManager")
    } else {
        val adLoader = AdLoader.Builder(adManager.context, adManager.nativeAdId)
            .forNativeAd(loadedCallback)
            .withAdListener(NativeAdListener(listenerCallback))
            .withNativeAdOptions(adOptions)
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}

fun bindNativeAd(
    nativeAdView: NativeAdView,
    nativeAd: NativeAd
) {
    // The layout must contain these IDs, with a TextView for the headline, body and call to action
    // and an ImageView for the icon, because the casts below fail otherwise.
    nativeAdView.headlineView = nativeAdView.findViewById(R.id.headlineText)
    nativeAdView.bodyView = nativeAdView.findViewById(R.id.bodyText)
    nativeAdView.callToActionView = nativeAdView.findViewById(R.id.callToActionButton)
    nativeAdView.iconView = nativeAdView.findViewById(R.id.iconImage)

    val headlineView = nativeAdView.headlineView as TextView
    headlineView.text = nativeAd.headline

    nativeAd.mediaContent?.let { nativeAdView.mediaView?.setMediaContent(it) }

    nativeAdView.bodyView?.visibility = if (nativeAd.body == null) View.GONE else View.VISIBLE
    // GONE collapses the space of a missing field, while the call-to-action button and the icon
    // use INVISIBLE so they keep their slot in the layout.
    nativeAdView.callToActionView?.visibility =
        if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
    nativeAdView.iconView?.visibility = if (nativeAd.icon == null) View.INVISIBLE else View.VISIBLE
    nativeAdView.priceView?.visibility = if (nativeAd.price == null) View.GONE else View.VISIBLE
    nativeAdView.storeView?.visibility = if (nativeAd.store == null) View.GONE else View.VISIBLE
    nativeAdView.advertiserView?.visibility =
        if (nativeAd.advertiser == null) View.GONE else View.VISIBLE

    (nativeAdView.bodyView as TextView).text = nativeAd.body
    (nativeAdView.callToActionView as TextView).text = nativeAd.callToAction
    val icon = nativeAd.icon
    (nativeAdView.iconView as ImageView).setImageDrawable(icon?.drawable)

    // This is called last so the SDK finds the asset views already assigned and filled when it
    // registers the ad for clicks and impressions.
    nativeAdView.setNativeAd(nativeAd)
}
