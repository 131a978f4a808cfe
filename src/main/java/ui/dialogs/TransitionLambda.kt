/*
 * Builds the horizontal slide used when the isInGrid flag switches: kind 0 returns the paired
 * enter and exit transition, and any other kind maps an Int width to a signed offset.
 */
package ui.dialogs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState

class TransitionLambda(
    private val isInGrid: MutableState<Boolean>,
    private val kind: Int
) {
    operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Both offsets read isInGrid when the animation runs; leaving mirrors entering:
                // width 400 enters from -400 and leaves toward 400 in grid mode, reversed otherwise.
                return slideInHorizontally(
                    animationSpec = tween(300, easing = LinearOutSlowInEasing),
                    initialOffsetX = { width -> if (isInGrid.value) -width else width }
                ) togetherWith slideOutHorizontally(
                    animationSpec = tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { width -> if (isInGrid.value) width else -width }
                )
            }

            1 -> {
                // For kinds other than 0, the input must be an Int; anything else, including null,
                // makes the cast throw.
                val width = input as Int
                // Width 200 yields -200 in grid mode and 200 otherwise, which matches the enter
                // offset of kind 0.
                return if (isInGrid.value) -width else width
            }

            else -> {
                val width = input as Int
                return if (isInGrid.value) -width else width
            }
        }
    }
}
