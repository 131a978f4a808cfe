package app.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy

// The shot's capture callback (A0.l0_2 in the first commit). Its onCaptureSuccess was inlined into
// CameraX's dispatch runnable (app/ui/DispatchRunnable tag 8) and is moved here verbatim.
class ImageCapturedCallback : ImageCapture.OnImageCapturedCallback() {
    /**
     * Gets the rotated and mirrored bitmap (a CaptureCallback of kind 4).
     */
    @JvmField var callback: ((Any?) -> Any?)? = null

    override fun onCaptureSuccess(image: ImageProxy) {
        val callback = this.callback!!
        val bitmap = image.toBitmap()
        val rotationDegrees = image.imageInfo.rotationDegrees
        // Undo the image rotation, then mirror both axes
        val matrix = Matrix()
        matrix.postRotate(-rotationDegrees.toFloat())
        matrix.postScale(-1f, -1f)

        val transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        callback.invoke(transformedBitmap)
        image.close()
    }
}
