/*
 * Loads image details for every URI in the list, one at a time. Each URI's flow is collected into
 * a BatchImageCollector that also gets the view model and the whole list.
 */
package gallery

import android.content.Context
import android.net.Uri
import batch.BatchImageCollector
import images.getImageDetail
import kotlinx.coroutines.CoroutineScope

class BatchImageLoadCoroutine(
    private val uris: ArrayList<Uri>,
    private val appContext: Context,
    private val viewModel: MediaViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 각 URI에 대해 차례로 이미지 데이터 로드
        uris.forEach { uri ->
            val contentResolverManager = appContext.contentResolver
            val flow = contentResolverManager.getImageDetail(uri)

            // collect suspends until this URI's flow completes, so the next URI starts only after
            // that.
            flow.collect(BatchImageCollector(viewModel, uri, uris, 5))
        }
    }
}
