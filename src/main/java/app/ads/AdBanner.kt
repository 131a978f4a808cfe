package app.ads

import J0.d_2
import J0.q_2
import V0.m_2
import V0.p_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.config.AdUnits
import colorspace.J_2
import colorspace.t_2
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

fun AdBanner(modifier: p_2?, composer: q_2, changed: Int) {
    var bannerModifier = modifier
    composer.Z(-1425676881)
    // When the bit test passes and D() is true, the body is skipped through S(). The restart
    // lambda is still set below.
    if (((changed or 6) and 0xb) == 2 && composer.D()) {
        composer.S()
    } else {
        bannerModifier = m_2.c
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        val screenWidthDp = (composer.l(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp
        composer.X(-453902734)
        var remembered = composer.N()
        // The AdView is built only once. screenWidthDp sets its size at that point only, so a
        // later width change does not resize it.
        if (remembered === J0.m_2.a) {
            val adView = AdView(context)
            remembered = adView
            adView.setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    context,
                    screenWidthDp
                )
            )
            // Throws ClassCastException if unitId is not a String.
            adView.adUnitId = AdUnits.BANNER.unitId as String
            composer.h0(remembered)
        }
        val view = remembered as AdView
        composer.q(false)

        // The factory ignores its Context and returns the remembered view.
        androidx.compose.ui.viewinterop.a_2.a(
            { _: Context -> view },
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(bannerModifier, 1.0f),
                t_2.f,
                J_2.a
            ),
            { _: AdView -> },
            composer,
            384,
            0
        )
    }
    // Set on both paths, so a restart calls AdBanner again with the lowest bit of changed set.
    composer.u()?.d = { restartComposer: q_2, _: Int ->
        AdBanner(bannerModifier, restartComposer, d_2.d0(changed or 1))
    }
}
