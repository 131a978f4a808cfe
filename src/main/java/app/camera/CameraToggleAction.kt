/*
 * A no-argument callback: kind 0 swaps between back and front cameras, and any other kind steps
 * the flash mode; each sets the CameraController, then mirrors the value into CameraViewModel.
 */
package app.camera

import androidx.camera.core.CameraSelector
import androidx.camera.view.CameraController
import androidx.compose.runtime.State

class CameraToggleAction(
    state: State<*>,
    @JvmField val controller: CameraController,
    @JvmField val viewModel: CameraViewModel,
    @JvmField val kind: Int,
) : () -> Unit {
    @JvmField val state: State<*> = state

    override fun invoke() {
        when (kind) {
            0 -> {
                // True means the front camera is active, so back is chosen.
                val v = state.value as Boolean
                controller.setCameraSelector(if (v) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA)
                viewModel.frontCamera.value = !v
            }
            else -> {
                val v = state.value as Int
                // cycles the mode: 1 -> 0 -> 2 -> 1
                val next = when (v) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
                // From the initial flashMode of 1, one press gives 0; any value but 1 or 2 gives
                // 2.
                controller.setImageCaptureFlashMode(next)
                viewModel.flashMode.value = next
            }
        }
    }
}
