/*
 * Saves the single converted image to a file. The output name is built from the input image's
 * format, size and dimensions plus the output format, and the saveFileFlow events are collected by
 * a ConversionStateCollector, so only failures surface.
 */
package app.conversion

import android.content.Context
import app.file.buildOutputName
import app.file.saveFileFlow
import app.model.OperationType
import androidx.core.net.toFile
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.copySingleToFile(
    viewModel: ConverterViewModel, name: String, context: Context
) {
    val inputImage = viewModel.inputImage.value
    val fileName = buildOutputName(
        name,
        OperationType.Converter,
        inputImage.format,
        inputImage.size.toString(),
        inputImage.width.toString(),
        inputImage.height.toString(),
        viewModel.outputImage.value.formatInLowercase
    )
    val outputImage = viewModel.outputImage.value
    // toFile accepts only file-scheme URIs, so the output image must point at a local file.
    val outputFile = outputImage.uri.toFile()
    saveFileFlow(context, fileName, outputFile)
        .collect(ConversionStateCollector(viewModel))
}
