/*
 * Copies an image from a source content URI into a new MediaStore image entry and emits Success
 * with the new URI or Failure with a message. pendingUri tracks an entry that was inserted but not
 * yet fully written, so each failure after the insert deletes it. Streams are closed on every
 * path, including when opening the output stream throws.
 */
package app.gallery

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.events.ConversionEvent
import app.events.Failure
import app.events.Success
import app.navigation.AppNavigator
import app.ui3.logDebug
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function that saves an image (Android Uri) to the MediaStore.
 *
 * @param contentResolver [ContentResolver] used to perform the save operation.
 * @param sourceUri [Uri] of the source image.
 * @param outputFilename [String] name of the output file.
 * @param mimeType [String] MIME type of the output file.
 */
@Suppress("SwallowedException")
suspend fun FlowCollector<ConversionEvent>.saveImage(
    contentResolver: ContentResolver, sourceUri: Uri, outputFilename: String, mimeType: String
) {
    // Holds the inserted entry's URI only while it still needs deleting on failure; null means
    // there is nothing to clean up.
    var pendingUri: Uri? = null
    try {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, outputFilename)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH is relative to shared storage, so the file appears under
            // DCIM/ImageConverter.
            val relativePath = Environment.DIRECTORY_DCIM + "/ImageConverter"
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        }
        val collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // insert returns null when the provider cannot create the row, and then there is nothing
        // to delete.
        val imageUri = contentResolver.insert(collectionUri, values)
        if (imageUri == null) {
            logDebug(2, "Failure: Failed to save bitmap to file", "GALLERY_EXTENSION")
            emit(Failure("Failed to create URI in MediaStore"))
            return
        }
        pendingUri = imageUri
        val inputStream = contentResolver.openInputStream(sourceUri)
        if (inputStream == null) {
            // Cleared before deleting so the catch block never deletes the entry a second time.
            pendingUri = null
            runCatching { contentResolver.delete(imageUri, null, null) }
            logDebug(2, "Failure: Failed to open input stream", "GALLERY_EXTENSION")
            emit(Failure("Failed to open input stream"))
            return
        }
        // If opening throws, the input stream is closed first and the exception is rethrown to the
        // catch block, which deletes the pending entry.
        val outputStream = runCatching { contentResolver.openOutputStream(imageUri) }
            .onFailure { inputStream.close() }.getOrThrow()
        if (outputStream == null) {
            inputStream.close()
            pendingUri = null
            runCatching { contentResolver.delete(imageUri, null, null) }
            logDebug(2, "Failure: Failed to open output stream", "GALLERY_EXTENSION")
            emit(Failure("Failed to open output stream"))
            return
        }
        inputStream.use { input ->
            outputStream.use { output ->
                input.copyTo(output)
                // Cleared once copying finishes, so a later exception no longer deletes the
                // written entry.
                pendingUri = null
                logDebug(2, "Success", "GALLERY_EXTENSION")
                emit(Success(imageUri))
            }
        }
    } catch (e: Exception) {
        // runCatching keeps a failed cleanup delete from hiding the original error.
        pendingUri?.let { runCatching { contentResolver.delete(it, null, null) } }
        AppNavigator.handleException(e)
        logDebug(2, "Failure: ${e.message}", "GALLERY_EXTENSION")
        emit(Failure(e.message ?: "Error saving image"))
    }
}
