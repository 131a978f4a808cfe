package app.imageconverter.ui

import app.album.CollapseSheetCoroutineC
import app.album.CollapseSheetRetryCoroutine
import app.album.ExpandSheetCoroutine
import app.album.ExpandSheetRetryCoroutine
import app.conversion.HideAlbumSheetCoroutine
import app.conversion.HideSortSheetCoroutine
import app.conversion.ShowAlbumSheetCoroutine
import app.conversion.ShowSortSheetCoroutine
import app.gallery2.SheetCollapseFallbackContinuation
import app.gallery2.SheetCollapseRetryContinuation
import app.gallery2.SheetExpandContinuation
import app.gallery2.SheetExpandRetryContinuation
import colorspace.ViewportState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda descriptor that launches one of several coroutine units on [scope],
 * selected by [kind], against a shared [sheetState].
 */
class SheetLauncher(
    private val scope: CoroutineScope,
    private val sheetState: ViewportState,
    private val kind: Int,
) : () -> Unit {

    /**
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
            5 -> ShowSortSheetCoroutine(sheetState)
            6 -> ShowAlbumSheetCoroutine(sheetState)
            7 -> HideAlbumSheetCoroutine(sheetState)
            8 -> HideSortSheetCoroutine(sheetState)
            9 -> SheetExpandContinuation(sheetState)
            10 -> SheetExpandRetryContinuation(sheetState)
            11 -> SheetCollapseRetryContinuation(sheetState)
            else -> SheetCollapseFallbackContinuation(sheetState)
        }
        // Returns at once. The sheet changes later on scope and never changes if scope is already
        // cancelled.
        scope.launch(block = coroutine)
    }
}
