package app.imageconverter.ui

import colorspace.ViewportState
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend command that collapses [sheetState] while ignoring the resulting value.
 */
class CollapseSheet(
    private val sheetState: ViewportState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until collapse returns. Its result is discarded.
        sheetState.collapse(PanelState.Collapsed)
    }
}
