package app.gallery

import android.content.ContentResolver
import android.net.Uri
import app.events.ConversionEvent
import app.events.Failure
import app.events.Success
import app.navigation.AppNavigator
import app.ui3.logDebug
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function that deletes an image through the content resolver.
 *
 * @param contentResolver [ContentResolver] used to perform the delete operation.
 * @param uri [Uri] URI of the image to delete.
 */
@Suppress("SwallowedException")
suspend fun FlowCollector<ConversionEvent>.deleteImage(contentResolver: ContentResolver, uri: Uri) {
    try {
        // delete returns the number of rows removed. Zero means nothing matched the URI, and that
        // is reported as a Failure rather than an exception.
        val success = contentResolver.delete(uri, null, null) > 0
        if (success) {
            logDebug(2, "Success", "GALLERY_EXTENSION")
            emit(Success(true))
        } else {
            logDebug(2, "Failure: Failed to delete image.", "GALLERY_EXTENSION")
            emit(Failure("Failed to delete image."))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppNavigator.handleException(e)
        logDebug(2, "Failure: ${e.message}", "GALLERY_EXTENSION")
        // A null message falls back to fixed text, so the Failure always carries one.
        emit(Failure(e.message ?: "Unexpected error while deleting image."))
    }
}
