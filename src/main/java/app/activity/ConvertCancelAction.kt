package app.activity

import app.conversion.ConverterViewModel
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.SessionState
import app.filter.ImageFilter
import androidx.compose.runtime.MutableState

class ConvertCancelAction(
    private val kind: Int,
    private val viewModel: ConverterViewModel,
    private val isProcessingDialogVisible: MutableState<Boolean>
) : () -> Unit {
    /**
     * Kind 0 cancels a running conversion; every other kind only toggles the processing dialog and
     * resets dialog events to ImageFilter.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                isProcessingDialogVisible.value = !isProcessingDialogVisible.value
                val compressor = viewModel.converter
                if (compressor != null) {
                    val task = compressor.currentTask.get()
                    if (task != null) {
                        // Only a running task still has a native session to cancel
                        if (task.state == SessionState.RUNNING) {
                            FFmpegKitConfig.nativeFFmpegCancel(task.sessionId)
                        }
                        compressor.currentTask.set(null)
                    }
                }
                // Converter and job are both cleared, so a second invocation finds nothing left
                // to cancel and only toggles the dialog.
                viewModel.converter = null
                
                viewModel.job?.cancel(null)
                viewModel.job = null
                viewModel.progressFlow.value = 0
            }
            else -> {
                isProcessingDialogVisible.value = !isProcessingDialogVisible.value
                viewModel.errorFlow.value = ImageFilter
            }
        }
    }
}
