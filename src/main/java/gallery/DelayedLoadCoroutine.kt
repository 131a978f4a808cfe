/*
 * Waits half a second, then collects the media manager's album flow. Each album list it emits goes
 * to the view model, which rebuilds its image lists every time.
 */
package gallery

import android.content.ContentResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// DelayedLoadCoroutine 클래스
class DelayedLoadCoroutine(
    private val viewModel: MediaViewModel,
    private val contentResolver: ContentResolver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L) // 0.5초 지연

        // contentResolver를 통해 Flow 얻기
        viewModel.mediaManager.loadAlbums(contentResolver)
            .collect { viewModel.onAlbumsLoaded(it) }
    }
}
