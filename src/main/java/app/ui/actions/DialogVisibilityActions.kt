/*
 * Runs one fixed write on a shared Compose state holder, picked by actionId, each time the object
 * is called as a no-argument callback. The holder is typed Any? and serves both Boolean flags and
 * String values, so each id assumes a value type: toggle ids read the current value as Boolean,
 * while the other ids overwrite it with false, true or an empty string.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState

class DialogVisibilityActions(
    @JvmField val dialogState: MutableState<Any?>,
    @JvmField val actionId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (actionId) {
            // Toggle ids (0, 1, 8, 14, 20, 25) cast the current value to Boolean, so the state
            // must already hold a Boolean; a null or a String there throws when the callback runs.
            0 -> dialogState.value = !(dialogState.value as Boolean)
            1 -> dialogState.value = !(dialogState.value as Boolean)
            2 -> dialogState.value = false
            3 -> dialogState.value = false
            // Ids 4, 10 and 23 write an empty string, so they belong with a state that holds text,
            // not a flag.
            4 -> dialogState.value = ""
            5 -> dialogState.value = false
            6 -> dialogState.value = false
            7 -> dialogState.value = false
            8 -> dialogState.value = !(dialogState.value as Boolean)
            9 -> dialogState.value = false
            10 -> dialogState.value = ""
            11 -> dialogState.value = false
            12 -> dialogState.value = false
            // Id 13 is the only id that sets true; all other non-toggle ids, unknown ids included,
            // end at false or an empty string.
            13 -> dialogState.value = true
            14 -> dialogState.value = !(dialogState.value as Boolean)
            15 -> dialogState.value = false
            16 -> dialogState.value = false
            17 -> dialogState.value = false
            18 -> dialogState.value = false
            19 -> dialogState.value = false
            20 -> dialogState.value = !(dialogState.value as Boolean)
            21 -> dialogState.value = false
            22 -> dialogState.value = false
            23 -> dialogState.value = ""
            24 -> dialogState.value = false
            25 -> dialogState.value = !(dialogState.value as Boolean)
            26 -> dialogState.value = false
            27 -> dialogState.value = false
            else -> dialogState.value = false
        }
    }
}
