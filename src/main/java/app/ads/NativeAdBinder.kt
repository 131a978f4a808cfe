/*
 * Acts as a function of a NativeAdView that passes that view and the held ad to
 * NativeAds.bindNativeAd. Both branches of the kind switch make the same call, so kind does not
 * change the outcome.
 */
package app.ads

import app.file.NativeAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Binds a native ad to the ad view it is given.
 */
class NativeAdBinder(
    @JvmField val nativeAd: NativeAd,
    @JvmField val kind: Int,
) : (NativeAdView) -> Unit {

    override fun invoke(adView: NativeAdView) {
        when (kind) {
            0 -> NativeAds.bindNativeAd(
                adView = adView,
                nativeAd = nativeAd
            )

            else -> NativeAds.bindNativeAd(
                adView = adView,
                nativeAd = nativeAd
            )
        }
    }
}
