/*
 * Builds a dialog card in Compose: a title, a centered accent-colored message, an optional
 * expanded native ad and two equal-width buttons side by side. throttledClickable wraps
 * Modifier.clickable so that a tap runs its action and then turns off further taps until a
 * coroutine launched from the same composition turns them back on, which drops double taps. The
 * card's buttons pass their callbacks straight to DialogButton. When hideAd is true, the ad
 * section and the spacing above it are left out entirely.
 */
package app.file

import adviews.NativeAdBox
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.ads.nativead.NativeAd
import common.DialogButton
import theme.Accent
import theme.AccentContainer
import theme.BodyStyle
import theme.DialogBackground
import theme.OnAccent
import theme.TitleStyle

// Clicks are ignored until ClickableResetSuspend enables the state again 500 ms later
fun Modifier.throttledClickable(enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): Modifier = composed {
    val coroutineScope = rememberCoroutineScope()
    // This flag is remembered across recompositions, so the disabled period survives the redraw
    // that its own change triggers; ClickLambda kind 0 is what flips it.
    val isClickable = remember { mutableStateOf(true) }
    val clickEnabled = enabled && isClickable.value
    val interactionSource = remember { MutableInteractionSource() }
    // Passing null as the indication removes the ripple, and the remembered interaction source
    // keeps press tracking stable across recompositions.
    Modifier.clickable(
        interactionSource,
        null,
        clickEnabled,
        onClickLabel,
        role,
        ClickLambda(onClick, coroutineScope, isClickable, 0)
    )
}

@Composable
fun CardContent(hideAd: Boolean, payload: NativeAd?, onClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Column(
        Modifier.background(DialogBackground, RectangleShape).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(2131886399), style = TitleStyle)
        Spacer(Modifier.height(4.dp))
        Text(stringResource(2131886528), color = Accent, textAlign = TextAlign.Center, style = BodyStyle)
        // NativeAdBox is composed whenever hideAd is false, and payload reaches it unchecked, even
        // when it is null.
        if (!hideAd) {
            Spacer(Modifier.height(24.dp))
            NativeAdBox(payload, expanded = true)
        }
        Spacer(Modifier.height(24.dp))
        Row(Modifier.fillMaxWidth()) {
            // weight(1f) on both buttons splits the row's width, less the 12 dp spacer, evenly
            // between them.
            DialogButton(Modifier.height(48.dp).weight(1f), stringResource(2131886525), Accent, AccentContainer, onClick)
            Spacer(Modifier.width(12.dp))
            DialogButton(Modifier.height(48.dp).weight(1f), stringResource(2131886447), OnAccent, Accent, onSecondaryClick)
        }
    }
}
