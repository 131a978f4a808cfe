/*
 * Converts the source images in order. Each content URI is copied into a cache file, converted
 * with the converter chosen from the settings, and the result is added to outputImages. Progress
 * is counted in an IntRef shared with the caller and published as a percentage of total on
 * progressFlow. A failed copy or conversion reports an AppError and stops the loop, keeping the
 * images already finished.
 */
package app.conversion

import android.content.Context
import app.error.AppError
import app.file.buildImageData
import app.file.convertedCachePath
import app.file.copyUriToCacheFile
import app.model.ConverterSettings
import app.ui.compose.UiHelpers
import com.misalio.imageconverter.R
import com.misalio.imageconverter.data.dto.ImageData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.copyImages(
    viewModel: ConverterViewModel,
    context: Context,
    settings: ConverterSettings,
    progress: Ref.IntRef,
    total: Int
) {
    val savedItems = mutableListOf<ImageData>()
    val minIntervalMs = 2_000L
    var lastTime = System.currentTimeMillis()
    try {
        for (data in viewModel.sourceImages.value) {
            // Checks for cancellation before starting the next image.
            if (!isActive) break
            val tempName = "input_temp_${System.currentTimeMillis()}.${data.formatInLowercase}"
            val cached = copyUriToCacheFile(context, data.uri, tempName)
            if (cached == null) {
                viewModel.errorFlow.emit(
                    AppError("Failed to copy from Uri: ${data.uri}", 1)
                )
                break
            }
            val input = cached.absolutePath
            val out = convertedCachePath(context, input, settings)
            val converter = UiHelpers.mapTypeToStyle(settings)
            viewModel.converter = converter
            if (!converter.convert(input, out)) {
                viewModel.errorFlow.emit(AppError(context.getString(R.string.error_file_conversion, data.uri)))
                break
            }
            savedItems.add(buildImageData(out))
            // Keeps the conversion visible for at least minIntervalMs since the start
            val dt = System.currentTimeMillis() - lastTime
            if (dt < minIntervalMs) delay(minIntervalMs - dt)
            // Example: with total 4, the third finished image raises the counter to 3 and
            // publishes 75.
            val pct = ((++progress.element).toFloat() / total * 100).toInt()
            viewModel.progressFlow.value = pct
        }
    } catch (e: CancellationException) {
        viewModel.outputImages.value = savedItems
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.errorFlow.emit(AppError(e.message.toString()))
    }
    viewModel.outputImages.value = savedItems
}
