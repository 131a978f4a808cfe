/*
 * Shows the toast, suspends for two seconds, then hides it; cancellation during the wait skips
 * hiding.
 */
package app.activity

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class ToastHideCoroutine(
    private val isToastVisible: MutableState<Boolean>
) {
    suspend fun run() {
        isToastVisible.value = true
        delay(2000L)
        isToastVisible.value = false
    }
}
