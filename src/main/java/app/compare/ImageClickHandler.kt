/*
 * Handles a tap on one image in a result list. Mode 0 treats the view model as a
 * CompressorViewModel, and any other mode treats it as a ConverterViewModel. In both cases the
 * tapped image is written to that model's state. The entry at the tapped index of the model's
 * other image list goes to a second state when it is not null. Then the compare screen for that
 * mode is opened.
 */
package app.compare

import androidx.lifecycle.l0_2
import com.misalio.imageconverter.data.dto.ImageData
import components.ResultComponents
import compressor.CompressorViewModel
import app.conversion.ConverterViewModel
import d3.C_2
import j9.A_2
import app.navigation.Screen

class ImageClickHandler(
    viewModel: l0_2,
    image: ImageData,
    index: Int,
    navController: C_2,
    mode: Int
) : w9.c_2<Any?, Any?> {
    val mode: Int = mode
    val viewModel: l0_2 = viewModel
    val image: Any? = image
    val index: Int = index
    val navController: C_2 = navController

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 is paired with a model of another
                // type.
                val compressorViewModel = this.viewModel as CompressorViewModel
                compressorViewModel.selectedImage.l(image)
                val images = compressorViewModel.images.value as List<*>
                // The image at the same position in the other list is shown beside it.
                val pairedImage = k9.l_2.w0(this.index, images) as ImageData?
                if (pairedImage != null) {
                    // A null lookup leaves this state holding whatever value it held before.
                    val pairedState = compressorViewModel.pairedImage
                    pairedState.m(null, pairedImage)
                }
                val destination = Screen.COMPRESSOR_COMPARE
                ResultComponents.navigate(navController, destination, false)
                return A_2.a
            }
            else -> {
                val converterViewModel = this.viewModel as ConverterViewModel
                converterViewModel.inputImage.l(image)
                val images = converterViewModel.outputImages.value as List<*>
                // The image at the same position in the other list is shown beside it.
                val pairedImage = k9.l_2.w0(this.index, images) as ImageData?
                if (pairedImage != null) {
                    val pairedState = converterViewModel.outputImage
                    pairedState.m(null, pairedImage)
                }
                val destination = Screen.CONVERTER_COMPARE
                ResultComponents.navigate(navController, destination, false)
                return A_2.a
            }
        }
    }
}
