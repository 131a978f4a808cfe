/*
 * Saves the view model's current screenshot as a JPEG into the given album's folder, with the save
 * run on the IO dispatcher.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import app.file.SaveBitmapToAlbum
import com.misalio.imageconverter.data.dto.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveScreenshotJob(
    private val viewModel: CameraViewModel,
    private val album: Album,
    private val context: Context,
) {
    suspend fun run() {
        // A null screenshot ends the call with nothing saved; a non-null value that is not a
        // Bitmap makes the cast throw.
        val bitmap = viewModel.screenshot.value as Bitmap? ?: return
        val folder = album.bucketName
        val name = "ImageConverter_screenshot_${System.currentTimeMillis()}"
        // The save result (Success or Failure) goes to the view model's cameraStatus.
        flow<Any> { SaveBitmapToAlbum(context, folder, name, "image/jpeg", bitmap) }
            .flowOn(Dispatchers.IO)
            .collect { viewModel.cameraStatus.value = it }
    }
}
