/*
 * Waits half a second, then loads albums through the view model's media manager with the given
 * resolver and passes each emitted result to onImagesLoaded.
 */
package app.imageconverter.viewmodel

import android.content.ContentResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedQueryCoroutine(
    val viewModel: GalleryViewModel,
    val contentResolver: ContentResolver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        viewModel.mediaManager.loadAlbums(contentResolver).collect { viewModel.onImagesLoaded(it) }
    }
}
