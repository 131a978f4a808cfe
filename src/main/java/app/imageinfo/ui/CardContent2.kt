/*
 * Supplies the body of a card as a composable lambda over ColumnScope, in one of two layouts
 * picked at construction. Each constructor fixes variant and also what value holds: a title string
 * for variant 0, or a third click callback for variant 1. invoke then draws a looping 200 by 200
 * dp animation from state, text from string resources, and a row of buttons wired to onConfirm,
 * onCancel and, in variant 1, value. Because invoke casts value according to variant, the two must
 * always stay paired as the constructors set them.
 */
package app.imageinfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui3.LabeledButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import G0.b0_2
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols

class CardContent2 : @Composable (ColumnScope) -> Unit {
    // Selects which of the two card layouts invoke draws
    val variant: Int
    /**
     * Typed as Any? because it carries a String in variant 0 and a () -> Unit in variant 1; the
     * casts in invoke rely on that pairing.
     */
    val value: Any?
    val state: LottieCompositionResult
    val onConfirm: () -> Unit
    val onCancel: () -> Unit

    /**
     * Variant 0 constructor: value is the title text drawn under the animation.
     */
    constructor(value: String, state: LottieCompositionResult, onConfirm: () -> Unit, onCancel: () -> Unit) {
        this.variant = 0
        this.value = value
        this.state = state
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * Variant 1 constructor: the last parameter becomes value and drives the third button; the
     * parameter order differs from the other constructor, so callers pass that lambda last.
     */
    constructor(state: LottieCompositionResult, onConfirm: () -> Unit, onCancel: () -> Unit, value: () -> Unit) {
        this.variant = 1
        this.state = state
        this.onConfirm = onConfirm
        this.onCancel = onCancel
        this.value = value
    }

    @Composable
    override fun invoke(content: ColumnScope) {
        when (this.variant) {
            0 -> {
                // There is no top padding, so the animation sits at the card's top edge; only the
                // sides and bottom get 24 dp.
                Column(
                    Modifier.background(ContentColors.cardBackground, RectangleShape)
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // state.value is null until the composition has loaded, and reading it here
                    // recomposes the card once it arrives; IterateForever keeps it looping while
                    // the card is shown.
                    LottieAnimation(
                        state.value,
                        Modifier.width(200.dp).height(200.dp),
                        iterations = LottieConstants.IterateForever
                    )
                    // This cast holds because variant 0 is only set by the constructor that takes
                    // a String.
                    Text(value as String, color = ContentColors.titleText, style = ContentSymbols.titleStyle)
                    Spacer(Modifier.height(4.dp))
                    Text(
                        stringResource(2131886402),
                        color = ContentColors.bodyText,
                        textAlign = TextAlign.Center,
                        style = ContentSymbols.bodyStyle
                    )
                    Spacer(Modifier.height(24.dp))
                    // Both buttons carry weight(1f), so they split the width left after the 12 dp
                    // spacer equally, e.g. a 312 dp row gives each button 150 dp.
                    Row(Modifier.fillMaxWidth()) {
                        LabeledButton(
                            Modifier.height(48.dp).weight(1f),
                            stringResource(2131886368),
                            ContentColors.bodyText, ContentColors.primaryButton,
                            onConfirm
                        )
                        Spacer(Modifier.width(12.dp))
                        LabeledButton(
                            Modifier.height(48.dp).weight(1f),
                            stringResource(2131886511),
                            onClick = onCancel
                        )
                    }
                }
            }
            else -> {
                // Same structure as variant 0, but with 20 dp side and bottom padding and a title
                // taken from a string resource instead of value.
                Column(
                    Modifier.background(ContentColors.cardBackground, RectangleShape)
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LottieAnimation(
                        state.value,
                        Modifier.width(200.dp).height(200.dp),
                        iterations = LottieConstants.IterateForever
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(stringResource(2131886477), style = ContentSymbols.titleStyle)
                    Spacer(Modifier.height(4.dp))
                    Text(
                        stringResource(2131886478),
                        color = ContentColors.bodyText,
                        textAlign = TextAlign.Center,
                        style = ContentSymbols.bodyStyle
                    )
                    Spacer(Modifier.height(24.dp))
                    Row(Modifier.fillMaxWidth()) {
                        // No weight is passed to b0_2.e, so the two weighted buttons share
                        // whatever width is left after it and the two 8 dp spacers.
                        b0_2.e(onConfirm, content = CardContentLambdas.buttonContent)
                        Spacer(Modifier.width(8.dp))
                        LabeledButton(
                            Modifier.height(48.dp).weight(1f),
                            stringResource(2131886447),
                            ContentColors.bodyText, ContentColors.primaryButton,
                            onCancel
                        )
                        Spacer(Modifier.width(8.dp))
                        // The third button fires value cast back to a callback; this holds because
                        // variant 1 is only set by the constructor that stores a lambda there.
                        LabeledButton(
                            Modifier.height(48.dp).weight(1f),
                            stringResource(2131886525),
                            ContentColors.bodyText, ContentColors.alternateButton,
                            value as () -> Unit
                        )
                    }
                }
            }
        }
    }
}
