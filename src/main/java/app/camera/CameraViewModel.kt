package app.camera

import K9.Y_2
import K9.k
import androidx.lifecycle.ViewModel
import app.filter.ImageFilter
import app.file.MediaManager

class CameraViewModel(
    @JvmField internal val mediaManager: MediaManager,
) : ViewModel() {
    /**
     * Starts null, so SaveScreenshotJob returns early until a Bitmap is set.
     */
    @JvmField internal val screenshot: Y_2 = k.b(null)
    @JvmField internal val frontCamera: Y_2 = k.b(false)
    /**
     * The first toggle moves 1 to 0.
     */
    @JvmField internal val flashMode: Y_2 = k.b(1)
    @JvmField internal val cameraStatus: Y_2 = k.b(ImageFilter.Default)
}
