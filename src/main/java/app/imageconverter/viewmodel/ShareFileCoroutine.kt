/*
 * Shares one stored file through the system chooser. The URI is prepared the same way as in the
 * open path: a cache copy with a repository share URI for PDF and TIFF, or a decoded bitmap saved
 * again to the cache for other formats.
 */
package app.imageconverter.viewmodel

import android.content.Context
import android.content.Intent
import app.share.shareImage
import app.ui.event.ErrorMessage
import app.file.copyUriToCacheFile
import app.utils.loadImage
import app.navigation.AppNavigator.logException
import com.misalio.imageconverter.data.dto.ImageData
import kotlinx.coroutines.CoroutineScope

class ShareFileCoroutine(
    val data: ImageData,
    val context: Context,
    val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (data.format == "PDF") {
                val file = copyUriToCacheFile(context, data.uri, data.displayNameWithoutType)!!
                val uri = viewModel.repository.pdfShareUri(context, file, data.displayNameWithoutType)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = "application/pdf"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Unlike the open path, startActivity is not guarded here. A missing target
                // activity falls to the outer catch and shows the default error message.
                context.startActivity(Intent.createChooser(intent, "Share PDF"))
                return
            }
            if (data.format == "TIFF") {
                val file = copyUriToCacheFile(context, data.uri, data.displayNameWithoutType)!!
                val uri = viewModel.repository.shareFileUri(context, data.displayNameWithoutType, file, "tiff")
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // TIFF is sent with a wildcard MIME type and a generic chooser title.
                intent.type = "*/*"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, "Share File"))
                return
            }
            // Images that are neither PDF nor TIFF are re-encoded in their own lowercase format
            // before shareImage sends them.
            val bitmap = loadImage(context, data.uri)
            shareImage(
                context,
                viewModel.repository.saveBitmapToCacheUri(
                    context,
                    bitmap,
                    data.displayNameWithoutType,
                    data.formatInLowercase
                )
            )
        } catch (e: Exception) {
            // Any failure, including a null copy caught at the !!, produces a default
            // ErrorMessage().
            logException(e)
            viewModel.errorEvent.value = ErrorMessage()
        }
    }
}
