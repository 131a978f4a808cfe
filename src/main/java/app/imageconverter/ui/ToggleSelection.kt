package app.imageconverter.ui

import androidx.compose.runtime.MutableState

/**
 * A lambda descriptor that calls [onBlocked] when [enabled] and not yet selected; otherwise it
 * toggles the selection state and reports the new value to [onSelected].
 */
class ToggleSelection(
    private val enabled: Boolean,
    private val onBlocked: () -> Unit,
    private val onSelected: (Boolean) -> Unit,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Selecting is blocked only while enabled and unselected, and the state stays unchanged.
     * Deselecting is always allowed: true becomes false and onSelected(false) runs.
     */
    override fun invoke() {
        if (enabled && !selectedState.value) {
            onBlocked()
        } else {
            selectedState.value = !selectedState.value
            val newValue = selectedState.value
            onSelected(newValue)
        }
    }
}
