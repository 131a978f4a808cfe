/*
 * Once processingState holds anything other than the ImageFilter object, hides the processing
 * dialog and shows the result dialog; otherwise it does nothing.
 */
package app.activity

import app.filter.ImageFilter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ResetStateCoroutine(
    private val processingState: State<Any?>,
    private val isProcessingDialogVisible: MutableState<Boolean>,
    private val isResultDialogVisible: MutableState<Boolean>
) {
    fun run() {
        if (processingState.value != ImageFilter) {
            isProcessingDialogVisible.value = false
            isResultDialogVisible.value = true
        }
    }
}
