/*
 * Draws one of two composables chosen by an integer kind. Kind 0 shows the customize string as
 * button-styled text in the primary color, and any other kind shows a 24 by 24 dp slider thumb in
 * the accent color. The companion keeps one shared instance for each kind.
 */
package app.imageconverter.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.imageconverter.theme.AppTypography
import compose.dynamic.ContentColors
import com.misalio.imageconverter.R

class ButtonLabelLambda(private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // The scope argument is unused, and any kind other than 0 gives the thumb.
        when (kind) {
            0 -> Text(
                text = stringResource(R.string.customize),
                color = ContentColors.primary,
                style = AppTypography.buttonText
            )

            else -> SliderDefaults.Thumb(
                interactionSource = remember { MutableInteractionSource() },
                colors = SliderDefaults.colors(thumbColor = ContentColors.accent),
                thumbSize = DpSize(24.dp, 24.dp)
            )
        }
    }

    companion object {
        @JvmField
        val customizeLabel = ButtonLabelLambda(0)

        @JvmField
        val sliderThumb = ButtonLabelLambda(1)
    }
}
