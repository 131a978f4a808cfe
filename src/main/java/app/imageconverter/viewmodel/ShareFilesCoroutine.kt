/*
 * Shares a whole selection in one step. It builds a URI for every item and hands the list to the
 * multi-file share helper that matches PDFs, TIFFs or images. Every URI is built before anything
 * is shared, so one exception means nothing is sent and only errorEvent is set.
 */
package app.imageconverter.viewmodel

import android.content.Context
import app.share.shareFiles
import app.share.shareImages
import app.share.sharePdfs
import app.ui.event.ErrorMessage
import app.file.copyUriToCacheFile
import app.utils.loadImage
import app.navigation.AppNavigator.logException
import com.misalio.imageconverter.data.dto.ImageData
import kotlinx.coroutines.CoroutineScope

class ShareFilesCoroutine(
    val files: List<ImageData>,
    val context: Context,
    val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The first item decides how the whole selection is shared
            val first = files.firstOrNull()
            // Later items are not checked: for [PDF, PNG], both items are copied to the cache and
            // shared as PDFs.
            if (first != null && first.format == "PDF") {
                val uris = files.map { item ->
                    val file = copyUriToCacheFile(context, item.uri, item.displayNameWithoutType)!!
                    if (!file.exists()) {
                        // This return leaves invoke, not just the lambda. One missing copy
                        // abandons the whole share and reports an error message.
                        viewModel.errorEvent.value = ErrorMessage()
                        return
                    }
                    viewModel.repository.pdfShareUri(context, file, item.displayNameWithoutType)
                }
                sharePdfs(context, uris)
                return
            }
            // The same first-item rule applies here: if the first item is TIFF, every item goes
            // through shareFileUri with the tiff extension.
            if (first != null && first.format == "TIFF") {
                val uris = files.map { item ->
                    val file = copyUriToCacheFile(context, item.uri, item.displayNameWithoutType)!!
                    viewModel.repository.shareFileUri(context, item.displayNameWithoutType, file, "tiff")
                }
                shareFiles(context, uris)
                return
            }
            // An empty list has no first item, so it reaches this path and passes an empty list to
            // shareImages.
            val uris = files.map { item ->
                val bitmap = loadImage(context, item.uri)
                viewModel.repository.saveBitmapToCacheUri(
                    context,
                    bitmap,
                    item.displayNameWithoutType,
                    item.formatInLowercase
                )
            }
            shareImages(context, uris)
        } catch (e: Exception) {
            logException(e)
            viewModel.errorEvent.value = ErrorMessage()
        }
    }
}
