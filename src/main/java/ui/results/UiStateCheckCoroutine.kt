/*
 * Turns a visibility flag on whenever the UI state is anything but None, and never turns it off.
 */
package ui.results

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.None
import app.state.UiState

fun checkUiState(
    uiState: State<UiState>,
    visibility: MutableState<Boolean>
) {
    if (uiState.value != None) {
        visibility.value = true
    }
}
