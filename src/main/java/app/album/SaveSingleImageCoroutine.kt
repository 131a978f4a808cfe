/*
 * Saves the single compressed result. The name is built from the first input's format, size and
 * dimensions plus the output's format. The output's uri is then copied into a new document, and
 * failures reach errorState through ResultCollector.
 */
package app.album

import android.content.Context
import app.model.OperationType
import app.storage.createDocumentFlow

// Save single image logic
suspend fun saveSingleImage(vm: CompressViewModel, baseName: String, appContext: Context) {
    val inputImage = vm.inputFirst.value;

    val outputImage = vm.outputImage.value
    val newFilename = vm.mediaManager.buildOutputName(
        baseName,
        OperationType.Compressor,
        inputImage.format,
        inputImage.size.toString(),
        inputImage.width.toString(),
        inputImage.height.toString(),
        outputImage.formatInLowercase
    );


    createDocumentFlow(
        contentResolver = appContext.contentResolver,
        sourceUri = outputImage.uri,
        fileName = newFilename,
        mimeType = outputImage.mimeType
    ).collect(ResultCollector(vm, 1))
}
