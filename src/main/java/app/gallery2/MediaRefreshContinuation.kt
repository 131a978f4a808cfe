/*
 * Suspend lambda that reloads images through MediaSource using the context's content resolver,
 * without checking permission first.
 */
package app.gallery2

import android.content.Context
import app.media.MediaSource
import kotlinx.coroutines.CoroutineScope

class MediaRefreshContinuation(
    val mediaSource: MediaSource,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = context.contentResolver
        mediaSource.loadImages(resolver)
    }
}
