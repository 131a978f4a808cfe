/*
 * Holds processingState true for two seconds, then clears it; if cancelled during the delay, the
 * flag stays true.
 */
package app.ads.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun processingFlagCoroutine(processingState: MutableState<Boolean>) {
   processingState.value = true
   delay(2000L)
   processingState.value = false
}
