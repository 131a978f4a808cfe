/*
 * This is a suspend function object that, when run in a coroutine, makes the gallery view model
 * load images through the given context's ContentResolver.
 */
package app.album

import android.content.Context
import app.imageconverter.viewmodel.GalleryViewModel
import kotlinx.coroutines.CoroutineScope

class ImageLoadingCoroutine(
    val viewModel: GalleryViewModel,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadImages(context.contentResolver)
    }
}
