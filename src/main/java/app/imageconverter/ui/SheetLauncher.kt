package app.imageconverter.ui

import app.album.CollapseSheetCoroutineC
import app.album.CollapseSheetRetryCoroutine
import app.album.ExpandSheetCoroutine
import app.album.ExpandSheetRetryCoroutine
import app.album.CollapseSheetCoroutine
import app.album.CollapseSheetCoroutineB
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda descriptor that launches one of several coroutine units on [scope],
 * selected by [kind], against a shared [sheetState].
 */
@OptIn(ExperimentalFoundationApi::class)
class SheetLauncher(
    private val scope: CoroutineScope,
    private val sheetState: AnchoredDraggableState<PanelState>,
    private val kind: Int,
) : () -> Unit {

    /**
     * The app.conversion and app.gallery2 sheet coroutines the first commit names for kinds 5 to 12
     * are the same expand/collapse bodies as app/album's, which stand for them here.
     * Kinds 12 and above, and negative kinds, all fall to the fallback. Each call launches a new
     * coroutine and leaves earlier ones running.
     */
    override fun invoke() {
        val coroutine: suspend CoroutineScope.() -> Unit = when (kind) {
            0 -> CollapseSheet(sheetState)
            1 -> ExpandSheetCoroutine(sheetState)
            2 -> ExpandSheetRetryCoroutine(sheetState)
            3 -> CollapseSheetRetryCoroutine(sheetState)
            4 -> CollapseSheetCoroutineC(sheetState)
            5 -> ExpandSheetCoroutine(sheetState)
            6 -> ExpandSheetRetryCoroutine(sheetState)
            7 -> CollapseSheetCoroutine(sheetState)
            8 -> CollapseSheetCoroutineB(sheetState)
            9 -> ExpandSheetCoroutine(sheetState)
            10 -> ExpandSheetRetryCoroutine(sheetState)
            11 -> CollapseSheetRetryCoroutine(sheetState)
            else -> CollapseSheetCoroutineC(sheetState)
        }
        // Returns at once. The sheet changes later on scope and never changes if scope is already
        // cancelled.
        scope.launch(block = coroutine)
    }
}
