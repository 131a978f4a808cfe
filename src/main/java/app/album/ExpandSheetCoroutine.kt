/*
 * Suspending block for CoroutineScope.launch that animates the given anchored sheet state to its
 * Expanded anchor, the opposite of the collapse blocks.
 */
package app.album

import app.imageconverter.ui.PanelState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the sheet to its expanded position.
 */
@OptIn(ExperimentalFoundationApi::class)
class ExpandSheetCoroutine(
    private val sheetState: AnchoredDraggableState<PanelState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the sheet reaches Expanded or the animation is interrupted, so the
        // launching coroutine lives that long.
        sheetState.animateTo(PanelState.Expanded)
    }
}
