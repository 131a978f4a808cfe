/*
 * Hides a dialog by setting the shared visibility state to false each time it is invoked.
 */
package ui.dialogs

import androidx.compose.runtime.MutableState

class DismissDialogAction(
    private val visibilityState: MutableState<Boolean>,
    private val kind: Int
) {
    operator fun invoke(): Unit {
        visibilityState.value = false
    }
}
