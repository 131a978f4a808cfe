/*
 * Exports the single converted image through createDocumentFlow. The name is built from the input
 * image's details and the output format, and only a Failure event reaches errorFlow.
 */
package app.conversion

import android.content.Context
import app.file.buildOutputName
import app.model.OperationType
import app.storage.createDocumentFlow
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSingleToMediaStore(
    viewModel: ConverterViewModel, name: String, context: Context
) {
    val inputImage = viewModel.inputImage.value
    val fileName = buildOutputName(
        name,
        OperationType.Converter,
        inputImage.format,
        inputImage.size.toString(), inputImage.width.toString(), inputImage.height.toString(),
        viewModel.outputImage.value.formatInLowercase
    )
    // The cached output URI is the copy source, and the new document gets fileName and the
    // output's MIME type.
    createDocumentFlow(
        contentResolver = context.contentResolver,
        sourceUri = viewModel.outputImage.value.uri,
        fileName = fileName,
        mimeType = viewModel.outputImage.value.mimeType
    ).collect(ConversionStateCollector(viewModel))
}
