/*
 * Shows a flag for two seconds, then hides it again.
 */
package ui.results

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showTemporarily(visibility: MutableState<Boolean>) {
    visibility.value = true
    delay(2_000)
    visibility.value = false
}
