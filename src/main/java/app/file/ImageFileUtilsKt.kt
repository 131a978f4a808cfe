package app.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.model.ConverterSettings
import app.model.OperationType
import app.model.OutputFormat
import app.navigation.AppNavigator
import com.misalio.imageconverter.data.dto.ImageData
import java.io.File
import java.io.IOException
import java.nio.file.Files

/**
 * Generates the output filename according to the rule:
 * `<ORIGINAL_FILE_NAME>_<PROCESS_TYPE>_<ORIGINAL_TYPE>_<ORIGINAL_SIZE>_<ORIGINAL_WIDTH>_<ORIGINAL_HEIGHT>_<TIMESTAMP>.<EXTENSION>`
 * @param processType The process that was applied; its name is written into the filename.
 * @param resultFileType The file extension of the output file, without the dot.
 * @return The new filename.
 */

fun buildOutputName(
    fileName: String,
    processType: OperationType,
    originalType: String,
    originalSize: String,
    originalWidth: String,
    originalHeight: String,
    resultFileType: String
): String {
    // The enum constant's name is written as is, e.g. RESIZE.
    val typeName = processType.name
    // With fileName "photo", RESIZE, "JPG", "102400", "1920", "1080" and "png", the result is
    // "photo_RESIZE_JPG_102400_1920_1080_<millis>.png". The timestamp separates outputs made from
    // the same source at different milliseconds.
    val ts = System.currentTimeMillis()
    return "${fileName}_$typeName" +
            "_$originalType" +
            "_$originalSize" +
            "_$originalWidth" +
            "_$originalHeight" +
            "_$ts.$resultFileType"
}

/**
 * Copies the content from a given Uri into a temporary file in the app's cache directory.
 */
fun copyUriToCacheFile(
    context: Context,
    inputUri: Uri,
    tempFileName: String
): File? {
    // Any failure returns null instead of throwing.
    return try {
        // A fixed name in cacheDir means a later copy with the same tempFileName overwrites the
        // earlier one.
        val tempFile = File(context.cacheDir, tempFileName)
        context.contentResolver.openInputStream(inputUri)?.use { inputStream ->
            tempFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        tempFile
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Generates a consistent path for a compressed cache file.
 */
fun compressedCachePath(
    context: Context,
    originalPath: String,
    outputFormat: OutputFormat
): String {
    // e.g. original “/.../photo.jpg” → cacheDir/photo_compressed.jpeg
    val fileName = originalPath
        .substringAfterLast('/')
        .substringBeforeLast('.')
    // The same originalPath and format always map to one cache path, so repeated runs reuse that
    // file.
    val ext = outputFormat.name.lowercase()
    return File(
        context.cacheDir,
        "${fileName}_compressed.$ext"
    ).absolutePath
}

/**
 * Generates a consistent path for a converted cache file.
 */
fun convertedCachePath(
    context: Context,
    originalPath: String,
    targetFormat: ConverterSettings
): String {
    // With no '.' in the last segment, substringBeforeLast keeps the whole name.
    val base = originalPath
        .substringAfterLast('/')
        .substringBeforeLast('.')
    val ext = targetFormat.name.lowercase()
    return File(
        context.cacheDir,
        "${base}_converted.${ext}"
    ).absolutePath
}

/**
 * Creates an [ImageData] object from a local file path.
 * This function encapsulates the logic for deriving metadata from a file's path.
 *
 * @param path The absolute path to the image file.
 * @return An [ImageData] instance populated with information from the file.
 */
@Throws(IOException::class)
fun buildImageData(path: String): ImageData {
    val file = File(path)
    val uri = Uri.fromFile(file)
    val name = file.name
    val size = file.length()
    // probeContentType may return null.
    var mime = Files.probeContentType(file.toPath())
    // Determine the file's content type, with a fallback for common extensions.
    val ext = file.name.substringAfterLast('.', "")
    if (mime == null) mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase()) ?: "application/octet-stream"
    // A ".jpg" extension forces "image/jpg" whatever the probe returned.
    if (ext.equals("jpg", ignoreCase = true)) mime = "image/jpg"
    if (mime == "image/x-ms-bmp") mime = "image/bmp"

    // Read image dimensions from the file's header without decoding the entire bitmap.
    val width = try {
        // With inJustDecodeBounds, decodeFile reads only the header and fills outWidth;
        // BitmapFactory sets it to -1 when decoding fails.
        BitmapFactory
            .Options()
            .apply { inJustDecodeBounds = true }
            .let { BitmapFactory.decodeFile(path, it); it.outWidth }
    } catch (e: Exception) {
        AppNavigator.logError(e)
        -1
    }
    val height = try {
        BitmapFactory
            .Options()
            .apply { inJustDecodeBounds = true }
            .let { BitmapFactory.decodeFile(path, it); it.outHeight }
    } catch (e: Exception) {
        AppNavigator.logError(e)
        -1
    }
    val lastModified = file.lastModified()
    // mime is non-null here, since a null probe result falls back to the extension's type.
    return ImageData(uri, name, size, mime!!, width, height, lastModified)
}

/**
 * Parses an image filename based on the convention where metadata is stored
 * using underscores as separators:
 * `ORIGINAL_FILE_NAME_PROCESS_TYPE_ORIGINAL_TYPE_ORIGINAL_SIZE_ORIGINAL_WIDTH_ORIGINAL_HEIGHT_TIMESTAMP.EXTENSION`
 * @param fileName The full filename (e.g., "my_photo_RESIZE_JPG_102400_1920_1080_167888.jpeg").
 * @return A map containing extracted metadata, or an empty map if parsing fails.
 */
fun parseFileNameMetadata(fileName: String): Map<String, String> {
    return try {
        // With no '.', this yields "", so every field below ends up empty, not an empty map.
        val nameWithoutExt = fileName.substringBeforeLast('.', "")
        // Split all segments first
        val parts = nameWithoutExt
            .split('_')
            .toMutableList()
        // Fields are taken from the right, so underscores in the original name survive:
        // "my_photo_RESIZE_JPG_102400_1920_1080_167888.jpeg" gives ORIGINAL_FILE_NAME "my_photo".
        // Missing segments become "".
        val timestamp = parts.removeLastOrNull().orEmpty()
        val extension = fileName.substringAfterLast('.', "")
        val height = parts.removeLastOrNull().orEmpty()
        val width = parts.removeLastOrNull().orEmpty()
        val size = parts.removeLastOrNull().orEmpty()
        val originalType = parts.removeLastOrNull().orEmpty()
        val processType = parts.removeLastOrNull().orEmpty()
        val originalBaseName = parts.joinToString("_")

        mapOf(
            "ORIGINAL_FILE_NAME" to originalBaseName, "PROCESS_TYPE" to processType,
            "ORIGINAL_TYPE" to originalType, "ORIGINAL_SIZE" to size,
            "ORIGINAL_WIDTH" to width, "ORIGINAL_HEIGHT" to height,
            "TIMESTAMP" to timestamp, "EXTENSION" to extension
        )
    } catch (e: Exception) {
        emptyMap()
    }
}

/**
 * Shares a file by copying it to the app's cache directory and returning a FileProvider URI.
 */
fun shareFileUri(context: Context, fileName: String, file: File, fileFormat: String): Uri {
    // getUriForFile only accepts files under the paths configured for the "<package>.fileprovider"
    // authority.
    val cacheDir = context.cacheDir
    val destinationFile = File(cacheDir, "$fileName.$fileFormat")
    // Copy the file to the cache directory
    if (!cacheDir.exists()) cacheDir.mkdirs()
    try {
        // If destinationFile already exists, it is overwritten with the new content.
        file.copyTo(destinationFile, overwrite = true)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // Get and return the FileProvider URI
    return FileProvider.getUriForFile(
        context,
        context.packageName + ".fileprovider",
        destinationFile
    )
}

/**
 * path is used as the file name; ".pdf" is appended.
 */
fun pdfShareUri(context: Context, file: File, path: String): Uri {
    return shareFileUri(context, path, file, "pdf")
}

/**
 * Writes a bitmap as PNG into the cache directory and returns a FileProvider URI.
 */
fun saveBitmapToCacheUri(
    context: Context,
    bitmap: Bitmap,
    fileName: String,
    fileFormat: String
): Uri {
    val cacheDir = context.cacheDir
    val outputFile = File(cacheDir, "$fileName.$fileFormat")
    try {
        // The output is always PNG; fileFormat only sets the extension, and PNG ignores the
        // quality value 80.
        outputFile.outputStream().use { out ->
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                80, out
            )
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // Get and return the FileProvider URI
    return FileProvider.getUriForFile(
        context,
        context.packageName + ".fileprovider",
        outputFile
    )
}
