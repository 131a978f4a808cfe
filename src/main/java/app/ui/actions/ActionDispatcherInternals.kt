package app.ui.actions

import androidx.compose.ui.unit.IntOffset
import app.state.ScrollOffsetState
import com.ironsource.nh
import com.ironsource.sdk.controller.v_2
import kotlin.math.roundToInt

/**
 * ActionDispatcher kinds 4 and 5, moved verbatim out of ActionDispatcher.kt: kind 5 is an
 * ironSource SDK internal, and kind 4 reads app.state.ScrollOffsetState, which is in no file.
 * Not in the build.
 */
class ActionDispatcherInternals(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Rounds the vertical offset to the nearest pixel, e.g. 12.6 gives IntOffset(0, 13).
            4 -> IntOffset(0, ((target as ScrollOffsetState).offset.value as Number).toFloat().roundToInt())
            else -> v_2.k(target as v_2, value as nh)
        }
    }
}
