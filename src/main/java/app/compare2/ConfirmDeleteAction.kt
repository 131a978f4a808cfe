/*
 * Handles confirmation of a delete. It sets the dialog's visibility state to false, calls
 * deleteImage on the MediaViewModel with the context and the current comparison image's uri, then
 * pops the navigation back stack.
 */
package app.compare2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import gallery.MediaViewModel
import com.misalio.imageconverter.data.dto.ImageData

/**
 * Hides the confirm dialog, passes the current image's uri to deleter.loadImage, then calls
 * navController.popBackStack().
 */
class ConfirmDeleteAction(
    private val deleter: MediaViewModel,
    private val context: Context,
    private val navController: NavController,
    private val confirmDeleteDialogVisible: MutableState<Boolean>,
    private val currentCompareImageData: MutableState<ImageData>,
    private val variant: Int,
) : Function0<Unit> {
    // Every variant hides the dialog, deletes the current image and navigates back.
    override operator fun invoke() {
        when (variant) {
            0 -> {
                confirmDeleteDialogVisible.value = false
                // The uri is read from the state when invoke runs, so the image that is current
                // when the user confirms is the one passed, not the one that was current when this
                // object was created.
                deleter.deleteImage(context, currentCompareImageData.value.uri)
                navController.popBackStack()
            }
            1 -> {
                confirmDeleteDialogVisible.value = false
                deleter.deleteImage(context, currentCompareImageData.value.uri)
                navController.popBackStack()
            }
            else -> {
                confirmDeleteDialogVisible.value = false
                deleter.deleteImage(context, currentCompareImageData.value.uri)
                navController.popBackStack()
            }
        }
    }
}
