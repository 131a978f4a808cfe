package app.compose.helpers

import android.graphics.Bitmap
import java.io.OutputStream

object AppHelpers {
    /**
     * Writes bitmap to out as JPEG at quality 100; false when the bitmap could not be written.
     */
    fun compressToJpeg(bitmap: Bitmap, out: OutputStream): Boolean =
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
}
