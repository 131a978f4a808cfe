package app.conversion

import android.content.Context
import app.compose.helpers.AppHelpers
import app.file.buildOutputName
import app.model.OperationType
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveToMediaStore(viewModel: ConverterViewModel, context: Context) {
    viewModel.outputImages.value.forEachIndexed { i, data ->
        val inputImage = viewModel.sourceImages.value.getOrNull(i)
        val outputImage = viewModel.outputImages.value.getOrNull(i)
        val fileName = data.displayNameWithoutType.buildOutputName(
            OperationType.Converter,
            inputImage?.format.orEmpty(),
            inputImage?.size.toString(), inputImage?.width.toString(), inputImage?.height.toString(),
            outputImage?.formatInLowercase.orEmpty()
        )

        // Items are saved one after another. A Failure is reported but does not stop the remaining
        // items.
        AppHelpers.createDocumentFlow(
            contentResolver = context.contentResolver,
            cachedUri = data.uri,
            fileName = fileName,
            mimeType = outputImage?.mimeType.orEmpty()
        ).collect(ConversionStateCollector(viewModel))
    }
}
