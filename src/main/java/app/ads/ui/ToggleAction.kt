package app.ads.ui

import app.album.CompressViewModel
import com.arthenica.ffmpegkit.FFmpegKitConfig
import androidx.compose.runtime.MutableState
import app.filter.ImageFilter
import com.arthenica.ffmpegkit.SessionState

class ToggleAction(
    val viewModel: CompressViewModel,
    val dialogVisible: MutableState<Boolean>,
    // 0 cancels the compression, any other value dismisses the error dialog
    val kind: Int,

    ) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // This toggles instead of clearing, so it relies on the dialog being visible when
                // invoked. The value must be a Boolean.
                dialogVisible.value = !(dialogVisible.value as Boolean)
                // Cancel the compressor's FFmpeg session; it is cancelled natively while running
                val compressor = viewModel.compressor
                if (compressor != null) {
                    val sessionReference = compressor.currentSession
                    val session = sessionReference.get()
                    if (session != null) {
                        if (session.state == SessionState.RUNNING) {
                            FFmpegKitConfig.nativeFFmpegCancel(session.sessionId)
                        }
                        // Cleared whatever the session state, so later reads see no session.
                        sessionReference.set(null)
                    }
                }
                // Dropped only after its session was read and cleared above.
                viewModel.compressor = null

                // Cancel the compress job if it is active
                viewModel.compressJob?.cancel()
                viewModel.compressJob = null

                // Reset progress
                viewModel.progressPercent.value = 0
            }

            else -> {
                // Toggles like the cancel branch, so the dialog is expected to be showing.
                dialogVisible.value = !(dialogVisible.value as Boolean)

                // Reset error state
                viewModel.errorState.value = ImageFilter
            }
        }
    }
}
