/*
 * Shows a dialog flag for two seconds, then hides it, suspending meanwhile.
 */
package app.compare

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun FlashTimerEffect(dialogVisibleState: MutableState<Boolean>) {
    dialogVisibleState.value = true
    delay(2000L)
    dialogVisibleState.value = false
}
