package app.file

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.events.Failure
import app.events.Success
import app.navigation.AppNavigator
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * Saves a [Bitmap] image to a user-visible album folder
 * with automatic storage handling for all API levels.
 *
 * ### Behavior:
 * - On API >= 29 (Q): inserts via [MediaStore.Images.Media] (or [MediaStore.Downloads] for `Download`) into `DCIM`, `Download`
 *   or `DCIM/<folder>`.
 * - Falls back to standard file system (`Pictures/<folder>`) for API < 29 (Pre-Q).
 *
 * The image is always written as JPEG at quality 100.
 *
 * This function is designed to be a suspending [FlowCollector] extension,
 * emitting [Success] or [Failure] within the flow context.
 *
 * @param context Application context used to access [android.content.ContentResolver].
 * @param folder Target folder name (e.g., `"dcim"`, `"download"`, `"Daily"`).
 * @param fileName Desired image file name (e.g., `"selfie.jpg"`).
 * @param mimeType File MIME type (e.g., `"image/jpeg"` or `"image/png"`).
 * @param bitmap The [Bitmap] object to be saved.
 *
 * @emits [Success] containing the saved [Uri] if successful.
 * @emits [Failure] containing the error message if saving fails.
 */
suspend fun FlowCollector<Any>.SaveBitmapToAlbum(
    context: Context,
    folder: String,
    fileName: String,
    mimeType: String,
    bitmap: Bitmap
) {
    var emitting = false
    try {
        // --- Prepare MediaStore metadata ---
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // Only "dcim" and "download" are matched case-insensitively to root folders. Any other
            // value keeps its casing and goes under DCIM, so "Daily" becomes "DCIM/Daily".
            put(
                MediaStore.MediaColumns.RELATIVE_PATH, when (folder.lowercase()) {
                    "dcim" -> Environment.DIRECTORY_DCIM
                    "download" -> Environment.DIRECTORY_DOWNLOADS
                    else -> {
                        "${Environment.DIRECTORY_DCIM}/$folder"
                    }
                }
            )
        }

        val resolver = context.contentResolver
        val uri: Uri?

        // --- API >= 29 (Q) supports MediaStore APIs ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = if (folder.lowercase() == "download") {
                MediaStore.Downloads.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            uri = resolver.insert(collection, values)

            // A null insert means no row was created, so there is nothing to write to.
            if (uri == null) {
                emitting = true
                emit(Failure("Failed to insert image into MediaStore"))
                return
            }

            // --- Save bitmap via OutputStream ---
            resolver.openOutputStream(uri)?.use { outStream ->
                val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)

                if (success) {
                    emitting = true
                    emit(Success(data = uri))
                } else {
                    resolver.delete(uri, null, null)
                    emitting = true
                    emit(Failure("Failed to save bitmap to album stream"))
                    // use and run are inline, so this return leaves the whole function, not just
                    // the lambda.
                    return
                }
            } ?: run {
                // This runs only when openOutputStream returns null. The use block otherwise
                // yields Unit, so the elvis never fires after a write.
                resolver.delete(uri, null, null)
                emitting = true
                emit(Failure("Failed to open output stream"))
                return
            }

        } else {
            // --- API < 29: Legacy storage fallback ---
            val imagesDir = File(
                @Suppress("DEPRECATION")
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                folder
            )
            // If the folders cannot be created, FileOutputStream below throws and the catch turns
            // that into a Failure.
            if (!imagesDir.exists()) imagesDir.mkdirs()

            // An existing file with this name is truncated and overwritten.
            val imageFile = File(imagesDir, fileName)

            java.io.FileOutputStream(imageFile).use { stream ->
                val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                if (success) {
                    val uriFile = Uri.fromFile(imageFile)
                    // This path inserts no MediaStore row, so the scan broadcast is what makes the
                    // file show up in galleries.
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriFile))
                    emitting = true
                    emit(Success(data = uriFile))
                } else {
                    emitting = true
                    emit(Failure("Failed to save bitmap to file"))
                }
            }
        }

    } catch (e: Exception) {
        // Any exception from either branch before an emit, such as IOException or
        // SecurityException, ends as a single Failure.
        if (emitting) throw e
        AppNavigator.logException(e)
        emit(Failure(e.message ?: "Unexpected error while saving bitmap"))
    }
}
