package app.album

import app.imageconverter.ui.PanelState
import app.sheet.ViewportState
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the sheet to its collapsed position.
 */
class CollapseSheetCoroutineC(
    private val sheetState: ViewportState
) : suspend (CoroutineScope) -> Unit {

    /**
     * This suspends until the animation to Collapsed ends. The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.animateTo(PanelState.Collapsed)
    }
}
