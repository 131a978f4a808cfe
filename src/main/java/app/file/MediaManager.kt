/*
 * Gives view models the package's file helpers as one object that a dependency injector can supply
 * through the empty @Inject constructor. The class keeps no state, so its methods can be called in
 * any order, from any holder of the instance. Results, including null returns and failures, come
 * straight from the helpers it calls.
 */
package app.file

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.model.OperationType
import app.model.OutputFormat
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The file helpers of this package as one injectable object for the view models. Each member
 * calls the top-level function of the same name.
 */
class MediaManager @Inject constructor() {
    /**
     * The app.file qualifier is required, because an unqualified call inside this class would
     * resolve to this member and recurse forever. The arguments go through in the same order, with
     * size and dimensions as strings.
     */
    fun buildOutputName(
        fileName: String,
        processType: OperationType,
        originalType: String,
        originalSize: String,
        originalWidth: String,
        originalHeight: String,
        resultFileType: String
    ): String = app.file.buildOutputName(
        fileName, processType, originalType, originalSize, originalWidth, originalHeight, resultFileType
    )

    /**
     * The nullable File result lets the helper report a failed copy as null, so callers must check
     * it before use.
     */
    fun copyUriToCacheFile(context: Context, inputUri: Uri, tempFileName: String): File? =
        app.file.copyUriToCacheFile(context, inputUri, tempFileName)

    fun compressedCachePath(context: Context, originalPath: String, outputFormat: OutputFormat): String =
        app.file.compressedCachePath(context, originalPath, outputFormat)

    fun buildImageData(path: String): ImageData = app.file.buildImageData(path)

    fun parseFileNameMetadata(fileName: String): Map<String, String> =
        app.file.parseFileNameMetadata(fileName)

    fun shareFileUri(context: Context, fileName: String, file: File, fileFormat: String): Uri =
        app.file.shareFileUri(context, fileName, file, fileFormat)

    fun pdfShareUri(context: Context, file: File, path: String): Uri =
        app.file.pdfShareUri(context, file, path)

    fun saveBitmapToCacheUri(context: Context, bitmap: Bitmap, fileName: String, fileFormat: String): Uri =
        app.file.saveBitmapToCacheUri(context, bitmap, fileName, fileFormat)

    /**
     * The albums on the device, emitted once (empty when reading fails).
     */
    fun loadAlbums(contentResolver: ContentResolver): Flow<List<Album>> =
        flow { this.loadAlbums(contentResolver) }
}
