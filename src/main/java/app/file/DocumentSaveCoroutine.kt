package app.file

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.events.ConversionEvent
import app.events.Failure
import app.events.Success
import app.navigation.AppNavigator
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Saves the provided PDF [sourceFile] to the public Documents directory.
 *
 * This function handles saving based on the Android version,
 * using MediaStore for modern devices and direct file operations for older ones.
 * It emits [Success] with the file's [Uri] or [Failure]
 * upon completion.
 *
 * @param sourceFile The PDF file to be saved.
 * @param fileName The desired display name for the file in the public storage.
 */
internal suspend fun FlowCollector<ConversionEvent>.DocumentSaveCoroutine(
    context: Context,
    fileName: String,
    sourceFile: File
) {
    // Each outcome is reported as an emitted event, and exceptions are caught rather than thrown
    // to the collector.
    var emitting = false
    var insertedUri: Uri? = null
    try {
        // ContentValues allows us to define metadata like the file name and MIME type.
        // This is used when interacting with MediaStore (for Android 10+).
        val contentValues = ContentValues().apply {
            // These values are only passed to MediaStore in the API 29+ branch; the older branch
            // names the file directly.
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            // Specify the relative path in the public Documents directory.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/ImageConverter")
        }
        val resolver = context.contentResolver

        // --- Branch for Android versions older than 10 (API 29) ---
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // In older versions, we can write directly to the public directory.
            val documentsDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "ImageConverter"
            )
            if (!documentsDir.exists()) {
                documentsDir.mkdirs()
            }
            val destinationFile = File(documentsDir, fileName)
            // copyTo does not overwrite, so an existing file with this name raises an IOException
            // and ends in the Failure emit below.
            sourceFile.copyTo(destinationFile)
            // A Uri is still needed to return to the caller.
            val fileUri = Uri.fromFile(destinationFile)
            // We must tell the system's media scanner about the new file.
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    fileUri
                )
            )
            // The return keeps older devices from also running the MediaStore insert below.
            emitting = true
            emit(Success(fileUri))
            return
        }
        // --- Branch for Android 10 (API 29) and newer ---
        // Get the content URI to save our file into.
        val collectionUri = MediaStore.Files.getContentUri("external")
        // insert returns null when MediaStore cannot create the row, so the null case is handled
        // before writing.
        val documentUri = resolver.insert(collectionUri, contentValues)

        if (documentUri == null) {
            emitting = true
            emit(Failure("Failed to create URI in MediaStore"))
            return
        }

        insertedUri = documentUri
        // Open the output stream for the new file and copy the source file's content.
        resolver.openOutputStream(documentUri)?.use { outputStream ->
            sourceFile.inputStream().use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        } ?: throw IOException("Failed to open output stream")

        emitting = true
        emit(Success(documentUri))

    } catch (e: IOException) {
        if (emitting) throw e
        insertedUri?.let { context.contentResolver.delete(it, null, null) }
        // IOException is caught before the general handler so its message gets its own prefix.
        AppNavigator.logError(e)
        emit(Failure("IO Exception: ${e.message}"))
    } catch (e: Exception) {
        if (emitting) throw e
        insertedUri?.let { context.contentResolver.delete(it, null, null) }
        // Catch any other unexpected errors.
        AppNavigator.logError(e)
        emit(Failure("Unexpected Error: ${e.message}"))
    }
}
