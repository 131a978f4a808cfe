/*
 * Loads the details of a single URI's image through the content resolver. The resulting flow is
 * collected into an ImageResultCollector along with the view model and the URI.
 */
package gallery

import android.content.Context
import android.net.Uri
import collectors.ImageResultCollector
import images.getImageDetail
import kotlinx.coroutines.CoroutineScope

// 단일 URI의 이미지 데이터 로드
class ImageLoadCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: MediaViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val contentResolver = context.contentResolver

        val flow = contentResolver.getImageDetail(uri)

        // collect suspends until the flow completes, so invoke returns only after every result has
        // reached the collector.
        flow.collect(ImageResultCollector(9, viewModel, uri))
    }
}
