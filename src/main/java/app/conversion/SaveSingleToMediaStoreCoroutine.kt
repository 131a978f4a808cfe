package app.conversion

import android.content.Context
import app.compose.helpers.AppHelpers
import app.file.buildOutputName
import app.model.OperationType
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSingleToMediaStore(
    viewModel: ConverterViewModel, name: String, context: Context
) {
    val inputImage = viewModel.inputImage.value
    // Format, size and dimensions come from the input image and the extension from the output
    // image. name supplies only the base.
    val fileName = name.buildOutputName(
        OperationType.Converter,
        inputImage.format,
        inputImage.size.toString(), inputImage.width.toString(), inputImage.height.toString(),
        viewModel.outputImage.value.formatInLowercase
    )
    // A failed save is reported through errorFlow, not thrown.
    AppHelpers.createDocumentFlow(
        contentResolver = context.contentResolver,
        cachedUri = viewModel.outputImage.value.uri,
        fileName = fileName,
        mimeType = viewModel.outputImage.value.mimeType
    ).collect(ConversionStateCollector(viewModel))
}
