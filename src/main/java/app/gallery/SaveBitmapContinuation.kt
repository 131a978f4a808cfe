package app.gallery

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.events.ConversionEvent
import app.events.Failure
import app.events.Success
import app.navigation.AppNavigator
import app.ui3.logDebug
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function that saves a Bitmap to the cache directory as a file and emits its FileProvider URI.
 *
 * @param context [Context]
 * @param fileName [String] [File] name without extension.
 * @param extension [String] [File] extension.
 * @param bitmap [Bitmap] to save.
 * @param quality [Int] JPEG compression quality.
 */
@Suppress("SwallowedException")
suspend fun FlowCollector<ConversionEvent>.saveBitmap(
    context: Context, fileName: String, extension: String, bitmap: Bitmap, quality: Int
) {
    try {
        // Any existing cache file with the same name is truncated and overwritten.
        val file = File(context.cacheDir, "$fileName.$extension")
        FileOutputStream(file).use { out ->
            val saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (saved) {
                // This authority must match the FileProvider declared for this package, or
                // getUriForFile rejects it.
                val provider = context.packageName + ".fileprovider"
                val uri = FileProvider.getUriForFile(context, provider, file)
                logDebug(2, "Success", "GALLERY_EXTENSION")
                emit(Success(uri))
            } else {
                logDebug(2, "Failure: Failed to save bitmap to file", "GALLERY_EXTENSION")
                emit(Failure("Failed to save bitmap to file"))
            }
        }
    } catch (e: IOException) {
        AppNavigator.handleException(e)
        logDebug(2, "Failure: ${e.message}", "GALLERY_EXTENSION")
        emit(Failure(e.message ?: "Failed to save bitmap to file"))
    }
}
