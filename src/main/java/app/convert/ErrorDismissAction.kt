/*
 * Dismisses the error dialog when invoked. Every caseIndex, including values outside 0 to 3, runs
 * the same two steps: it hides the dialog, then calls resetFilter on the gallery view model.
 */
package app.convert

import androidx.compose.runtime.MutableState
import app.imageconverter.viewmodel.GalleryViewModel

class ErrorDismissAction(
    val owner: GalleryViewModel,
    val isErrorDialogVisible: MutableState<Boolean>,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The visibility flag is cleared before resetFilter runs, so the dialog is already
                // marked hidden even if resetFilter throws.
                isErrorDialogVisible.value = false
                owner.resetFilter()
            }
            1 -> {
                isErrorDialogVisible.value = false
                owner.resetFilter()
            }
            2 -> {
                isErrorDialogVisible.value = false
                owner.resetFilter()
            }
            3 -> {
                isErrorDialogVisible.value = false
                owner.resetFilter()
            }
            else -> {
                isErrorDialogVisible.value = false
                owner.resetFilter()
            }
        }
    }
}
