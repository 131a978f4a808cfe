/*
 * A callback that removes one image from the current selection and passes the shortened copy to
 * the view model through setInputImages. Both kind branches behave identically.
 */
package app.ads.ui

import androidx.compose.runtime.State
import com.misalio.imageconverter.data.dto.ImageData
import app.album.CompressViewModel

class RemoveImageAction(
   private val selectedImagesState: State<List<ImageData>>,
   private val viewModel: CompressViewModel,
   private val kind: Int,
) : (ImageData) -> Unit {

   override operator fun invoke(item: ImageData) {
      when (this.kind) {
         0 -> {
            val list = this.selectedImagesState.value.toMutableList()
            // Drops only the first element equal to item; if none matches, an unchanged copy is
            // still sent on.
            list.remove(item)
            this.viewModel.setInputImages(list)
         }
         else -> {
            val list = this.selectedImagesState.value.toMutableList()
            list.remove(item)
            this.viewModel.setInputImages(list)
         }
      }
   }
}
