/*
 * Defers a SheetFrame call until invoked from composition, forwarding the stored content lambda,
 * width and viewport state unchanged.
 */
package app.imageconverter.ui

import androidx.compose.runtime.Composable
import app.sheets.SheetFrame
import colorspace.ViewportState
import compose.dynamic.ComposableLambda

class SheetContent(
    private val content: ComposableLambda,
    private val width: Float,
    private val sheetState: ViewportState,
    private val flags: Int,
) {

    @Composable
    operator fun invoke() {
        SheetFrame(content, width, sheetState)
    }
}
