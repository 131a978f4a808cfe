/*
 * Draws the given text in the given color with the button text style, on one line that ends in an
 * ellipsis when it does not fit; the row scope is unused.
 */
package app.imageconverter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.imageconverter.theme.AppTypography

class TextButtonLambda(private val text: String, private val color: Color) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.buttonText
        )
    }
}
