/*
 * Shows an anchored adaptive banner ad in Compose. One AdView is built on first composition, kept
 * in the composer's remembered slot, and handed to an AndroidView that fills the width and
 * destroys the view on release. The restart group opened on entry is closed at the end on both the
 * skip path and the compose path, and its scope calls the function again.
 */
package app.ads

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ui3.composeWith
import config.AppRemoteParams
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@OptIn(InternalComposeApi::class)
fun AdBanner(modifier: Modifier?, composer: Composer, changed: Int) {
    // Declared outside the branches because the restart lambda reads it. The compose path replaces
    // it with a non-null modifier, while the skip path keeps the caller's value.
    var bannerModifier = modifier
    composer.startRestartGroup(-1425676881)
    // When the bit test passes and skipping is true, the body is skipped. The restart
    // lambda is still set below.
    if (((changed or 6) and 0xb) == 2 && composer.skipping) {
        // The test equals 2 only when bits 0 and 3 of changed are clear. For changed = 0, (6 and
        // 0xb) = 2, but for changed = 1, (7 and 0xb) = 3. A restart passes changed or 1, so it
        // never takes this branch.
        composer.skipToGroupEnd()
    } else {
        bannerModifier = modifier ?: Modifier
        val context = composer.consume(LocalContext) as Context
        val screenWidthDp = (composer.consume(LocalConfiguration) as Configuration).screenWidthDp
        composer.startReplaceGroup(-453902734)
        var remembered = composer.rememberedValue()
        // The view is built only while the slot is empty, so its ad size uses the screen width
        // seen at that moment, and later width changes do not resize it.
        if (remembered === Composer.Empty) {
            val adView = AdView(context)
            remembered = adView
            adView.setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    context,
                    screenWidthDp
                )
            )
            // Throws ClassCastException if the unit id is not a String.
            adView.adUnitId = AppRemoteParams.bannerAdUnit.value as String
            composer.updateRememberedValue(remembered)
        }
        val view = remembered as AdView
        composer.endReplaceGroup()

        val viewModifier = (bannerModifier ?: Modifier).fillMaxWidth(1.0f).background(Color.Transparent, RectangleShape)
        composeWith(composer, 0) {
            AndroidView(
                factory = { _: Context -> view },
                modifier = viewModifier,
                onRelease = { released: AdView -> released.destroy() },
                update = { _: AdView -> }
            )
        }
    }
    composer.endRestartGroup()?.updateScope { restartComposer: Composer, _: Int ->
        AdBanner(bannerModifier, restartComposer, changed or 1)
    }
}
