/*
 * Draws either a tab label or the indicator under a tab, chosen by kind, and both branches read
 * number. Kind 0 shows text in the primary color. Any other kind draws a 2 dp primary-colored bar
 * sized and offset to the tab at position number.
 */
package app.imageconverter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.imageconverter.theme.AppTypography
import compose.dynamic.ContentColors
import com.misalio.imageconverter.R

class TabLambda(private val number: Int, private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            // When number is 0 the customize string is used; otherwise another string resource is
            // used, with number given as its format argument.
            0 -> Text(
                text = stringResource(if (number == 0) R.string.customize else 2131886491, number),
                color = ContentColors.primary,
                style = AppTypography.buttonText
            )

            else -> {
                val tabPositions = scope as List<TabPosition>
                // number must be a valid index into the tab positions, or this throws.
                val currentTabPosition = tabPositions[number]
                Column(
                    modifier = Modifier.composed {
                        // Filling the width and aligning to bottom start, then shifting by the
                        // tab's left edge and narrowing to its width, places the bar under that
                        // tab.
                        fillMaxWidth()
                            .wrapContentSize(Alignment.BottomStart)
                            .offset(x = currentTabPosition.left)
                            .width(currentTabPosition.width)
                    }
                ) {
                    Box(modifier = Modifier.height(2.dp).fillMaxWidth().background(ContentColors.primary, RectangleShape))
                }
            }
        }
    }
}
