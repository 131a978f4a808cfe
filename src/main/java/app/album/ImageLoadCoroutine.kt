/*
 * Suspending block that, each time it runs, either loads gallery images through the view model
 * with the context's content resolver or, when the permission flag is false, starts the permission
 * request through the launcher.
 */
package app.album

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import android.content.Context
import app.imageconverter.viewmodel.GalleryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the images when the permission is granted, otherwise asks for it.
 */
class ImageLoadCoroutine(
    private val galleryViewModel: GalleryViewModel,
    private val context: Context,
    private val imagePermissionsAllowed: ManagedActivityResultLauncher<String, Boolean>,
    private val imagePermissionState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once per run. A grant that arrives later does not start loading from
        // this block; it has to be launched again.
        if (imagePermissionState.value) {
            galleryViewModel.loadImages(context.contentResolver)
        } else {
            imagePermissionsAllowed.launchImagePermission()
        }
    }
}
