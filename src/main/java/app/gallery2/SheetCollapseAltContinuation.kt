/*
 * Suspend lambda that animates the given sheet state to PanelState.Collapsed and returns once
 * animateTo returns.
 */
package app.gallery2

import app.imageconverter.ui.PanelState
import app.sheet.ViewportState
import kotlinx.coroutines.CoroutineScope

class SheetCollapseAltContinuation(
    val sheetState: ViewportState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.animateTo(PanelState.Collapsed)
    }
}
