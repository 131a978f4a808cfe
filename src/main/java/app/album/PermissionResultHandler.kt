package app.album

import android.content.Context
import app.imageconverter.viewmodel.GalleryViewModel
import coroutines.CoroutineUtils
import functions.Consumer
import loading.LoadImagesCoroutine
import app.gallery2.MediaRefreshContinuation
import scope.ContextScope
import state.StateHolder

/**
 * source picks what a granted result launches: 0 starts ImageLoadingCoroutine, 1 starts
 * LoadImagesCoroutine, and any other value starts MediaRefreshContinuation.
 */
public class PermissionResultHandler(
    public val scope: ContextScope,
    public val hasPermissionState: StateHolder,
    public val repository: GalleryViewModel,
    public val context: Context,
    public val showMissingPermissionDialog: StateHolder,
    public val source: Int
) : Consumer<Any?> {
    public override fun invoke(result: Any?) {
        when (source) {
            0 -> {
                // The result must be a non-null Boolean, or the cast throws.
                val isGranted = result as Boolean
                // Written before branching, so both a grant and a denial update the state.
                hasPermissionState.value = isGranted
                if (isGranted) {
                    CoroutineUtils.launch(scope, null, null, ImageLoadingCoroutine(repository, context, null), 3)
                } else {
                    // Only ever set to true here; this handler never clears the dialog flag.
                    showMissingPermissionDialog.value = true
                }
            }
            1 -> {
                val isGranted = result as Boolean
                hasPermissionState.value = isGranted
                if (isGranted) {
                    CoroutineUtils.launch(scope, null, null, LoadImagesCoroutine(repository, context, null), 3)
                } else {
                    showMissingPermissionDialog.value = true
                }
            }
            else -> {
                val isGranted = result as Boolean
                hasPermissionState.value = isGranted
                if (isGranted) {
                    CoroutineUtils.launch(scope, null, null, MediaRefreshContinuation(repository, context, null), 3)
                } else {
                    showMissingPermissionDialog.value = true
                }
            }
        }
    }
}
