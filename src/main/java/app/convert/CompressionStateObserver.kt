/*
 * Suspending effect body that raises a request flag from the current dialog state; it only ever
 * writes true, so once set the flag stays set until other code clears it.
 */
package app.convert

import androidx.compose.runtime.MutableState
import app.filter.ImageFilter
import app.state.ImageFilterState
import kotlinx.coroutines.CoroutineScope

// Sets isRequested whenever the observed state is not ImageFilter.
class CompressionStateObserver(
    val dialogValue: MutableState<ImageFilterState>,
    val isRequested: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (dialogValue.value != ImageFilter) {
            val b1 = true
            isRequested.value = b1
        }
    }
}
