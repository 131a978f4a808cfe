/*
 * Opens one stored file in an external viewer. PDF and TIFF files are copied to the cache and
 * exposed through a share URI from the repository. Any other format is decoded to a bitmap and
 * saved again to a cache URI. Each path ends in an ACTION_VIEW intent. If no viewer is found, that
 * is only logged, but any other failure sets errorEvent so the UI can report it.
 */
package app.imageconverter.viewmodel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.ui.event.ErrorMessage
import app.file.copyUriToCacheFile
import app.utils.loadImage
import app.navigation.AppNavigator.logException
import com.misalio.imageconverter.data.dto.ImageData
import kotlinx.coroutines.CoroutineScope

class OpenFileCoroutine(
    val data: ImageData,
    val context: Context,
    val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The format match is exact, so a format of "pdf" in lower case falls through to the
            // bitmap path.
            if (data.format == "PDF") {
                val file = copyUriToCacheFile(context, data.uri, data.displayNameWithoutType)!!
                val uri = viewModel.repository.pdfShareUri(context, file, data.displayNameWithoutType)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(uri, "application/pdf")
                // Without this read grant, the viewer could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    logException(e)
                }
                return
            }
            if (data.format == "TIFF") {
                val file = copyUriToCacheFile(context, data.uri, data.displayNameWithoutType)!!
                val uri = viewModel.repository.shareFileUri(context, data.displayNameWithoutType, file, "tiff")
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // TIFF uses a wildcard MIME type, so the system is not limited to apps that
                // declare a TIFF type.
                intent.setDataAndType(uri, "*/*")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    logException(e)
                }
                return
            }
            val bitmap = loadImage(context, data.uri)
            val uri = viewModel.repository.saveBitmapToCacheUri(
                context,
                bitmap,
                data.displayNameWithoutType,
                data.formatInLowercase
            )
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, "image/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logException(e)
            }
        } catch (e: Exception) {
            logException(e)
            viewModel.errorEvent.value = ErrorMessage("Failed to open file")
        }
    }
}
