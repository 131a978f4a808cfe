package app.activity

import app.filter.ImageFilter
import state.MutableStateHolder
import state.StateHolder

class ResetStateCoroutine(
    private val processingState: StateHolder<Any?>,
    private val isProcessingDialogVisible: MutableStateHolder<Boolean>,
    private val isResultDialogVisible: MutableStateHolder<Boolean>
) {
    /**
     * Any state other than ImageFilter, including null, swaps the processing dialog for the result
     * dialog.
     */
    fun run() {
        if (processingState.value != ImageFilter) {
            isProcessingDialogVisible.value = false
            isResultDialogVisible.value = true
        }
    }
}
