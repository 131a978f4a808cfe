/*
 * Suspend lambda that builds a JPEG file name for a photo grid, logs it together with the
 * thumbnailSizeState bitmap, then saves the bitmap to the app folder inside a flow that runs on
 * Dispatchers.IO.
 */
package app.gallery2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.file.SaveBitmapToAppFolder
import app.model.ConverterSettings
import app.model.OperationType
import app.ui3.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveBitmapContinuation(
    val viewModel: GalleryViewModel,
    val fileName: String,
    val context: Context,
    val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.mediaManager
        val settings = ConverterSettings.All
        // The count argument is the size of albumsFlow as text, so three entries give "3". Empty
        // strings fill the remaining slots, and the extension is "jpeg".
        val outputName = source.buildOutputName(
            fileName,
            OperationType.PhotoGrid,
            "",
            viewModel.albumsFlow.value.size.toString(),
            "",
            "",
            "jpeg",
        )
        logDebug(2, "Current photo grid file name: $outputName", "test_photo")
        logDebug(2, "Current bitmap: ${viewModel.thumbnailSizeState.value.asAndroidBitmap()}", "test_photo")
        val flow = flow<Any> {
            SaveBitmapToAppFolder(context, outputName, "image/jpeg", bitmap)
        }.flowOn(Dispatchers.IO)
        // collect suspends this coroutine until the flow block, and with it the save, has
        // finished.
        flow.collect(SaveResultCollector(viewModel, 6))
    }
}
