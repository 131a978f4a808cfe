package app.camera

import K9.i_2
import K9.k
import O9.d_2
import android.content.Context
import android.graphics.Bitmap
import app.collect.FlowCollectorLambda
import app.file.SaveBitmapToAlbum
import com.misalio.imageconverter.data.dto.Album

class SaveScreenshotJob(
    private val viewModel: CameraViewModel,
    private val album: Album,
    private val context: Context,
) {
    suspend fun run() {
        // With no screenshot, nothing is saved.
        val bitmap = viewModel.screenshot.value as Bitmap? ?: return
        val folder = album.bucketName
        // The millisecond timestamp keeps names apart across saves.
        val name = "ImageConverter_screenshot_${System.currentTimeMillis()}"
        // The save result goes to FlowCollectorLambda kind 3.
        k.l(
            i_2(SaveBitmapToAlbum(context, folder, name, "image/jpeg", bitmap, null)),
            d_2.c,
        )
            .d(FlowCollectorLambda(viewModel, 3))
    }
}
