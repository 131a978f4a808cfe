/*
 * Writes a fixed value into one Compose state chosen by kind: true, false, an empty string for
 * kind 22, or a toggle of the Boolean for kinds 1, 2, 8 and 17. Unlisted kinds write false.
 */
package app.activity

import androidx.compose.runtime.MutableState

class DialogVisibilityAction(
    private val kind: Int,
    state: MutableState<*>
) : () -> Unit {
    /**
     * The unchecked cast lets any value be written. A toggle on a state that does not hold a
     * Boolean throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke() {
        when (kind) {
            0 -> state.value = true
            1 -> state.value = !(state.value as Boolean)
            2 -> state.value = !(state.value as Boolean)
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = !(state.value as Boolean)
            9 -> state.value = false
            10 -> state.value = true
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = false
            14 -> state.value = true
            15 -> state.value = true
            16 -> state.value = true
            17 -> state.value = !(state.value as Boolean)
            18 -> state.value = false
            19 -> state.value = true
            20 -> state.value = false
            21 -> state.value = false
            // Only this kind writes a String, so the state passed with it must hold text.
            22 -> state.value = ""
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = true
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = false
        }
    }
}
