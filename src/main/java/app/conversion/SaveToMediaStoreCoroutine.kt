/*
 * Exports every converted image through createDocumentFlow, one at a time. Each name uses the
 * source image at the same index, and each flow is collected before the next starts.
 */
package app.conversion

import android.content.Context
import app.file.buildOutputName
import app.model.OperationType
import app.storage.createDocumentFlow
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveToMediaStore(viewModel: ConverterViewModel, context: Context) {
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

        // The source URI comes from data itself, so every output entry is exported. A missing
        // source image only leaves its format empty in the name.
        createDocumentFlow(
            contentResolver = context.contentResolver,
            sourceUri = data.uri,
            fileName = fileName,
            mimeType = outputImage?.mimeType.orEmpty()
        ).collect(ConversionStateCollector(viewModel))
    }
}
