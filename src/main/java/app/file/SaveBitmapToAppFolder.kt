package app.file

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.compose.helpers.AppHelpers
import app.events.Failure
import app.events.Success
import app.navigation.AppNavigator
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * Saves a bitmap image to the `DCIM/ImageConverter` folder using [FlowCollector].
 *
 * This helper emits either [Success] or [Failure] objects into the calling flow,
 * allowing the collector to observe and react to success/failure asynchronously.
 *
 * @param context The [Context] used to access [MediaStore] resources.
 * @param fileName The name of the output image file (including extension).
 * @param mimeType Not used: the image is always written, and labelled, as JPEG.
 * @param bitmap The [Bitmap] object to save.
 *
 * @emit [Success] containing the saved image [Uri] if successful.
 * @emit [Failure] containing an error message if the operation failed.
 */
suspend fun FlowCollector<Any>.SaveBitmapToAppFolder(
    context: Context,
    fileName: String,
    mimeType: String,
    bitmap: Bitmap
) {
    var emitting = false
    try {
        // Step 1: Prepare metadata for MediaStore
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // This is the same DCIM/ImageConverter folder that the pre-Q branch builds from a File
            // path.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ImageConverter")
        }

        // Step 2: Get the ContentResolver
        val resolver = context.contentResolver
        val uri: Uri?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Step 3: For Android 10+ use MediaStore API
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            uri = resolver.insert(collection, values)

            // Insert returns null when the row cannot be created, so stop before opening a stream.
            if (uri == null) {
                emitting = true
                emit(Failure("Failed to insert image into MediaStore"))
                return
            }

            // Step 4: Write bitmap to the OutputStream
            resolver.openOutputStream(uri)?.use { out ->
                val saved = AppHelpers.compressToJpeg(bitmap, out)
                if (saved) {
                    // Observers of the images collection re-query once the bytes are written.
                    context.contentResolver.notifyChange(collection, null)
                    emitting = true
                    emit(Success(data = uri))
                } else {
                    resolver.delete(uri, null, null)
                    emitting = true
                    emit(Failure("Failed to save bitmap to app folder stream"))
                    // This is a non-local return from the inline use block, so it ends the whole
                    // function.
                    return
                }
            } ?: run {
                // This runs only when openOutputStream returns null, because the use block
                // otherwise yields Unit.
                resolver.delete(uri, null, null)
                emitting = true
                emit(Failure("Failed to open output stream"))
                return
            }

        } else {
            // Step 5: Fallback for Android 9 and below
            val imageFile = File(
                @Suppress("DEPRECATION")
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "ImageConverter"
            ).apply { if (!exists()) mkdirs() }

            // Writes go straight to the file path, and a file with the same name is overwritten.
            val finalFile = File(imageFile, fileName)
            java.io.FileOutputStream(finalFile).use { out ->
                val saved = AppHelpers.compressToJpeg(bitmap, out)
                if (saved) {
                    val uriFile = Uri.fromFile(finalFile)
                    // The scan broadcast indexes the new file, because this path inserts no
                    // MediaStore row.
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriFile))
                    emitting = true
                    emit(Success(data = uriFile))
                } else {
                    emitting = true
                    emit(Failure("Failed to save bitmap to file"))
                    return
                }
            }
        }

    } catch (e: Exception) {
        // An exception from the collector of an emit is its own and goes back to it.
        if (emitting) throw e
        // Exceptions from either branch are logged and reported as a Failure. The fixed message is
        // used when the exception has none.
        AppNavigator.logException(e)
        emit(Failure(e.message ?: "Unexpected error while saving bitmap to app folder"))
    }
}
