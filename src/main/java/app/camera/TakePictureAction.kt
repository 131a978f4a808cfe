package app.camera

import android.content.Context
import androidx.camera.view.CameraController
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import java.util.concurrent.Executor

// The shot, moved verbatim out of the merged callback app/ui/actions/ActionLambda (kind 1), which
// names classes of other features nobody has written yet and stays out of the build; its kind 1
// now calls this class.
class TakePictureAction(
    val context: Context,
    val cameraController: CameraController,
    val cameraViewModel: CameraViewModel?,
    val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        val callback = CaptureCallback(4, cameraViewModel, navController)
        val mainExecutor: Executor = ContextCompat.getMainExecutor(context)
        val imageCapturedCallback = ImageCapturedCallback()
        imageCapturedCallback.callback = callback
        // takePicture checks the main thread, that the camera is initialized, that image capture
        // is enabled, and that screen flash mode has a window to draw on.
        // The capture result is delivered on the context's main executor.
        cameraController.takePicture(mainExecutor, imageCapturedCallback)
    }
}
