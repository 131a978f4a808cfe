/*
 * Removes one image from a copy of the selected list and hands the copy to the view model; both
 * kinds do the same.
 */
package app.activity

import app.conversion.ConverterViewModel
import com.misalio.imageconverter.data.dto.ImageData
import androidx.compose.runtime.State

class RemoveImageAction(
    private val kind: Int,
    private val selectedImages: State<List<ImageData>>,
    private val viewModel: ConverterViewModel
) : (ImageData) -> Unit {
    override fun invoke(image: ImageData) {
        when (kind) {
            0 -> {
                val newList = selectedImages.value.toMutableList()
                // remove drops only the first equal entry. An absent image leaves the list
                // unchanged, yet the list is still passed on.
                newList.remove(image)
                viewModel.updateSelectedImages(newList)
            }
            else -> {
                val newList = selectedImages.value.toMutableList()
                newList.remove(image)
                viewModel.updateSelectedImages(newList)
            }
        }
    }
}
