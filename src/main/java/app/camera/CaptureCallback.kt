package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.widget.LinearLayout
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.navigation.Screen

// The camera callbacks of the merged consumer app/ui/listener/ActionLambda (kinds 4 and 5), moved
// verbatim out of it: that file names classes of other features nobody has written yet and stays
// out of the build, and its kinds 4 and 5 now call this class.
/**
 * kind 4: the shot's bitmap (first is the CameraViewModel, second the NavController); kind 5: the
 * preview view's factory (first is the camera controller, second the lifecycle owner). Only kind 5
 * returns something other than Unit: the new preview view.
 */
class CaptureCallback(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            4 -> {
                val vm = first as CameraViewModel
                val nav = second as NavController
                // The bitmap is stored before navigating so the result screen can read it. Popping
                // first means back from the result skips the current screen.
                vm.screenshot.value = p1 as Bitmap
                nav.popBackStack()
                nav.navigate(Screen.CAMERA_RESULT.route)
            }
            else -> {
                val cameraController =
                    first as LifecycleCameraController
                val lifecycleOwner =
                    second as LifecycleOwner
                return PreviewView(p1 as Context).also { view ->
                    view.setLayoutParams(LinearLayout.LayoutParams(-1, -1))
                    view.setBackgroundColor(0xFF000000.toInt())
                    view.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
                    view.setScaleType(PreviewView.ScaleType.FILL_START)
                    view.setController(cameraController)
                    // The lifecycle owner is assigned only after the main-thread check passes
                    // (bindToLifecycle checks the thread first).
                    cameraController.bindToLifecycle(lifecycleOwner)
                }
            }
        }
        return Unit
    }
}
