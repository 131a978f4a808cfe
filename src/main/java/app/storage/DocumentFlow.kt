package app.storage

import android.content.ContentResolver
import android.net.Uri
import app.events.ConversionEvent
import app.gallery.saveImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Saves the image at sourceUri into MediaStore under DCIM/ImageConverter; emits Success or
 * Failure once collected.
 */
fun createDocumentFlow(
    contentResolver: ContentResolver, sourceUri: Uri, fileName: String, mimeType: String
): Flow<ConversionEvent> = flow { saveImage(contentResolver, sourceUri, fileName, mimeType) }
