/*
 * Implements several unrelated click handlers as one () -> Unit class, choosing the behavior by
 * kind and reading its three captured values by position. Each branch casts first, second and
 * third to the types it expects, so a caller must pair the right kind with values of those types
 * or invoke throws ClassCastException. Kind 0 is the throttling handler that
 * Modifier.throttledClickable installs, and it works with ClickableResetSuspend. The other kinds
 * forward selections to view models, navigate, or toggle select-all state.
 */
package app.file

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.misalio.imageconverter.data.dto.ImageData
import app.album.CompressViewModel
import app.conversion.ConverterViewModel
import d3.C_2
import app.imageconverter.viewmodel.GalleryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.navigateTo
import app.model.CompressLevel
import app.navigation.Screen

class ClickLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Unit {

    /**
     * Kind 4 reads editImages from second and isSelectAll from third, so this constructor swaps
     * their order to match.
     */
    constructor(
        selectedImageList: MutableList<ImageData>,
        isSelectAll: MutableState<Boolean>,
        editImages: MutableState<List<ImageData>>
    ) : this(selectedImageList, editImages, isSelectAll, 4)

    override fun invoke() {
        when (kind) {
            0 -> {
                val f = first as () -> Unit
                val scope = second as CoroutineScope
                val enabled = third as MutableState<Boolean>
                // The flag is cleared before f runs, so a second tap that arrives during f or
                // within the following delay finds it false and is dropped.
                if (enabled.value) {
                    enabled.value = false
                    f()
                    scope.launch(block = ClickableResetSuspend(enabled))
                }
            }
            1 -> {
                val viewModel = first as CompressViewModel
                val uriList = second as List<ImageData>
                // A fresh ArrayList copy is handed over, so later changes to the caller's list do
                // not reach the view model.
                viewModel.setInputImages(ArrayList(uriList))
                navigateTo(third as C_2, Screen.IMAGE_COMPRESSOR, false)
            }
            2 -> {
                val onCompressTypeChanged = first as (CompressLevel) -> Unit
                val type = second as CompressLevel
                val onTypeChanged = third as (Float?) -> Unit
                onCompressTypeChanged(type)
                onTypeChanged(type.value)
            }
            3 -> {
                val converterViewModel = first as ConverterViewModel
                val imageList = second as List<ImageData>
                converterViewModel.updateSelectedImages(imageList)
                navigateTo(third as C_2, Screen.EDIT_IMAGE, false)
            }
            4 -> {
                val selectedImageList = first as MutableList<ImageData>
                val isSelectAll = third as MutableState<Boolean>
                val editImages = second as State<List<ImageData>>
                // When all are selected, this clears the selection; otherwise it adds every shown
                // image not yet selected. The flag then flips.
                if (isSelectAll.value) {
                    selectedImageList.clear()
                } else {
                    selectedImageList.addAll(editImages.value.filter { it !in selectedImageList })
                }
                // Example: with 5 images shown, 2 selected and the flag false, the 3 missing
                // images are added and the flag becomes true; the next tap clears all 5.
                isSelectAll.value = !isSelectAll.value
            }
            else -> {
                val viewModel = first as GalleryViewModel
                val context = second as Context
                val hasPermission = third as MutableState<Boolean>
                if (hasPermission.value) {
                    viewModel.loadImages(context.contentResolver)
                }
            }
        }
    }
}
