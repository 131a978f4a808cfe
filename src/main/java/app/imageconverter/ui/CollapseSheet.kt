/*
 * Animates an anchored-draggable sheet to its collapsed anchor when invoked as a suspend function
 * taking a coroutine scope.
 */
package app.imageconverter.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend command that collapses [sheetState] while ignoring the resulting value.
 */
@OptIn(ExperimentalFoundationApi::class)
class CollapseSheet(
    private val sheetState: AnchoredDraggableState<PanelState>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the call suspends until the animation ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.animateTo(PanelState.Collapsed)
    }
}
