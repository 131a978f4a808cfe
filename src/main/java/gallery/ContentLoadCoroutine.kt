/*
 * Reads the content resolver from the context and starts the delayed album load in the view
 * model's scope on the IO dispatcher.
 */
package gallery

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ContentLoadCoroutine 클래스
class ContentLoadCoroutine(
    private val viewModel: MediaViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val contentResolver = context.contentResolver

        val viewModelScope: CoroutineScope = viewModel.viewModelScope
        // The scope passed in is unused, so invoke returns as soon as the job is launched. The
        // load is cancelled with the view model, not with the caller.
        viewModelScope.launch(Dispatchers.IO, block = DelayedLoadCoroutine(viewModel, contentResolver))
    }
}
