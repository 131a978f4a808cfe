/*
 * Suspending block for CoroutineScope.launch. SheetSelectionLambda launches it for expInt 1 and
 * for every value above 4 to animate the sheet state to Collapsed.
 */
package app.album

import app.imageconverter.ui.PanelState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the sheet to its collapsed position.
 */
@OptIn(ExperimentalFoundationApi::class)
class CollapseSheetCoroutineB(
    private val sheetState: AnchoredDraggableState<PanelState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The launching coroutine stays suspended here until the collapse animation ends or is
        // interrupted.
        sheetState.animateTo(PanelState.Collapsed)
    }
}
