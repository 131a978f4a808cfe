/*
 * Starts a conversion through ConverterViewModel.startConversion, with kind choosing the
 * preparation. Kind 0 sets errorFlow to ImageFilter and afterwards sets the Boolean held by
 * currentConverterExtensionType to true. Every other kind first shows the processing dialog.
 */
package app.activity

import android.content.Context
import app.conversion.ConverterViewModel
import app.model.ConverterSettings
import app.filter.ImageFilter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ConvertLaunchAction(
    private val kind: Int,
    private val viewModel: ConverterViewModel,
    private val context: Context,
    private val isProcessingDialogVisible: MutableState<Boolean>,
    private val currentConverterExtensionType: MutableState<ConverterSettings>
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // For this kind the caller passes the extension type first and the processing flag second
                viewModel.errorFlow.value = ImageFilter
                // Both casts are unchecked generic casts, so they pass here; the value is checked
                // as ConverterSettings only where it is read.
                viewModel.startConversion(context, (isProcessingDialogVisible as State<ConverterSettings>).value)
                (currentConverterExtensionType as MutableState<Boolean>).value = true
            }
            1 -> {
                // Kinds 1, 2 and every unlisted kind run the same two steps with the current
                // settings.
                isProcessingDialogVisible.value = true
                viewModel.startConversion(context, currentConverterExtensionType.value)
            }
            2 -> {
                isProcessingDialogVisible.value = true
                viewModel.startConversion(context, currentConverterExtensionType.value)
            }
            else -> {
                isProcessingDialogVisible.value = true
                viewModel.startConversion(context, currentConverterExtensionType.value)
            }
        }
    }
}
