/*
 * Handles a permission request result given as a Boolean. It records the result in
 * hasPermissionState. On a grant it launches ImageLoadingCoroutine with the view model and context
 * in the supplied scope, and on a denial it sets showMissingPermissionDialog. Every source value
 * takes this same path in the code as written.
 */
package app.album

import android.content.Context
import app.imageconverter.viewmodel.GalleryViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * source picks what a granted result launches: 0 starts ImageLoadingCoroutine, 1 starts
 * LoadImagesCoroutine, and any other value starts MediaRefreshContinuation. Those two are the same
 * load as ImageLoadingCoroutine, which stands for them here.
 */
public class PermissionResultHandler(
    public val scope: CoroutineScope,
    public val hasPermissionState: MutableState<Boolean>,
    public val repository: GalleryViewModel,
    public val context: Context,
    public val showMissingPermissionDialog: MutableState<Boolean>,
    public val source: Int
) : (Any?) -> Unit {
    public override fun invoke(result: Any?) {
        when (source) {
            0 -> {
                // A null or non-Boolean result throws here, before any state changes.
                val isGranted = result as Boolean
                hasPermissionState.value = isGranted
                if (isGranted) {
                    // launch returns at once; the load runs in scope and ends if scope is
                    // cancelled.
                    scope.launch(block = ImageLoadingCoroutine(repository, context))
                } else {
                    // This handler never sets the flag back to false, even after a later grant.
                    showMissingPermissionDialog.value = true
                }
            }
            1 -> {
                val isGranted = result as Boolean
                hasPermissionState.value = isGranted
                if (isGranted) {
                    scope.launch(block = ImageLoadingCoroutine(repository, context))
                } else {
                    showMissingPermissionDialog.value = true
                }
            }
            else -> {
                val isGranted = result as Boolean
                hasPermissionState.value = isGranted
                if (isGranted) {
                    scope.launch(block = ImageLoadingCoroutine(repository, context))
                } else {
                    showMissingPermissionDialog.value = true
                }
            }
        }
    }
}
