/*
 * One function object serves two uses chosen by kind. Kinds 0 and 1 take a Context, inflate one of
 * two layouts into a NativeAdView, bind the held ad and return the view. Any other kind, fixed at
 * 2 by the second constructor, sets fields on a G_2 from the held C_2 and returns Unit. The
 * argument and target are cast per kind, so a wrong type throws ClassCastException.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.file.NativeAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import d3.C_2
import d3.G_2
import d3.K_2

/**
 * Inflates and binds a native ad view, or sets the navigation options for a route.
 */
class NativeAdInflater private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
) : (Any?) -> Any {

    /**
     * Kind must be 0 or 1 to inflate an ad. Any other value routes invoke to the builder branch,
     * whose casts expect a G_2 and a C_2.
     */
    constructor(nativeAd: NativeAd, withBackground: Boolean, kind: Int) : this(kind, nativeAd, withBackground)

    constructor(clearBackStack: Boolean, navController: C_2) : this(2, navController, clearBackStack)

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val context = value as Context
                // A null root returns the view unattached, with no layout params taken from a
                // parent.
                val adView =
                    LayoutInflater.from(context).inflate(2131492926, null as ViewGroup?) as NativeAdView
                NativeAds.bindNativeAd(
                    adView = adView,
                    nativeAd = target as NativeAd
                )
                // The background resource is applied only when flag is set; otherwise the layout's
                // own background stays.
                if (flag)
                    adView.setBackgroundResource(2131165379)
                return adView
            }

            1 -> {
                val context = value as Context
                val adView =
                    LayoutInflater.from(context).inflate(2131492927, null as ViewGroup?) as NativeAdView
                NativeAds.bindNativeAd(
                    adView = adView,
                    nativeAd = target as NativeAd
                )
                if (flag)
                    adView.setBackgroundResource(2131165379)
                return adView
            }

            else -> {
                val builder = value as G_2
                val navController = target as C_2
                if (flag) {
                    // pops up to the graph, inclusive
                    builder.d = navController.i().l
                    builder.e = false
                    val popUpTo = K_2(0)
                    popUpTo.a = true
                    builder.e = popUpTo.a
                    builder.f = popUpTo.b
                }
                // b is set to true on every call of this branch, while d, e and f change only when
                // flag is set.
                builder.b = true
                return Unit
            }
        }
    }
}
