// Stand-in for CameraX camera-view (androidx.camera:camera-view): CameraController,
// LifecycleCameraController and PreviewView, with only the members the app calls. The real
// controller needs a camera HAL to bind and to deliver frames, which Robolectric's camera shadows
// don't give; here binding to a lifecycle "opens" the camera at once and takePicture delivers a
// plain frame (a filled bitmap, blue for the back camera and red for the front one, 640x480 with
// rotation 90 as a back sensor reports it) through the real camera-core callback types.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

abstract class CameraController internal constructor(val context: Context) {
    private var selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var flashMode: Int = ImageCapture.FLASH_MODE_OFF
    internal var lifecycleOwner: LifecycleOwner? = null

    fun setCameraSelector(cameraSelector: CameraSelector) {
        checkMainThread()
        selector = cameraSelector
    }

    fun getCameraSelector(): CameraSelector = selector

    fun setImageCaptureFlashMode(flashMode: Int) {
        checkMainThread()
        this.flashMode = flashMode
    }

    fun getImageCaptureFlashMode(): Int = flashMode

    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        checkMainThread()
        check(lifecycleOwner != null) { "Camera not initialized." }
        val front = selector === CameraSelector.DEFAULT_FRONT_CAMERA
        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        frame.eraseColor(if (front) Color.RED else Color.BLUE)
        executor.execute { callback.onCaptureSuccess(PlainFrame(frame, 90)) }
    }

    internal fun checkMainThread() =
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }

    private class PlainFrame(private val bitmap: Bitmap, private val rotation: Int) : ImageProxy {
        private var crop = Rect(0, 0, bitmap.width, bitmap.height)
        override fun close() {}
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, bitmap.width, bitmap.height) }
        override fun getFormat(): Int = android.graphics.PixelFormat.RGBA_8888
        override fun getHeight(): Int = bitmap.height
        override fun getWidth(): Int = bitmap.width
        /**
         * No planes and no Image are given, unlike a CameraX capture, whose ImageProxy carries the
         * pixel planes; here the pixels are reachable only through toBitmap.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage(): Image? = null
        override fun toBitmap(): Bitmap = bitmap
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = 0L
            override fun getRotationDegrees(): Int = rotation
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }
}

class LifecycleCameraController(context: Context) : CameraController(context) {
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        checkMainThread()
        this.lifecycleOwner = lifecycleOwner
    }

    fun unbind() {
        checkMainThread()
        lifecycleOwner = null
    }
}

class PreviewView(context: Context) : FrameLayout(context) {
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    private var implementationMode = ImplementationMode.PERFORMANCE
    private var scaleType = ScaleType.FILL_CENTER
    private var controller: CameraController? = null

    fun setImplementationMode(implementationMode: ImplementationMode) { this.implementationMode = implementationMode }
    fun getImplementationMode(): ImplementationMode = implementationMode
    fun setScaleType(scaleType: ScaleType) { this.scaleType = scaleType }
    fun getScaleType(): ScaleType = scaleType
    /**
     * Only stores the controller, unlike CameraX, where setting a controller attaches its preview
     * to the view; here nothing is ever drawn.
     */
    fun setController(cameraController: CameraController?) { controller = cameraController }
    fun getController(): CameraController? = controller
}
