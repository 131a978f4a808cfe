/*
 * Saves every converted image to a file, one after another, because each save flow is collected to
 * completion before the next starts. Each output is paired by index with a source image to build
 * its name.
 */
package app.conversion

import android.content.Context
import app.file.buildOutputName
import app.file.saveFileFlow
import app.model.OperationType
import androidx.core.net.toFile
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.copyToFile(viewModel: ConverterViewModel, context: Context) {

    // When sourceImages is shorter than outputImages, the missing input gives an empty format, and
    // toString on the null size, width and height gives the text "null".
    viewModel.outputImages.value.forEachIndexed { i, data ->
        val inputImage = viewModel.sourceImages.value.getOrNull(i)
        val outputImage = viewModel.outputImages.value.getOrNull(i)
        val fileName = buildOutputName(
            data.displayNameWithoutType,
            OperationType.Converter,
            inputImage?.format.orEmpty(),
            inputImage?.size.toString(), inputImage?.width.toString(), inputImage?.height.toString(),
            outputImage?.formatInLowercase.orEmpty()
        )
        val file = outputImage?.uri?.toFile()

        // An output whose URI is null is skipped, and no error event is sent for it.
        file?.let {
            saveFileFlow(context, fileName, it)
                .collect(ConversionStateCollector(viewModel))
        }
    }
}
