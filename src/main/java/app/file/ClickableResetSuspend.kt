/*
 * A coroutine body that waits 500 ms and then sets the given click flag back to true, ending a
 * throttle window.
 */
package app.file

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClickableResetSuspend(val clickableState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        clickableState.value = true
    }

}
