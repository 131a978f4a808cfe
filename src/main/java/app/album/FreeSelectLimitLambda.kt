package app.album

import androidx.compose.runtime.MutableIntState

/**
 * Resets the number of images that may be selected for free to 20.
 */
class FreeSelectLimitLambda(
    private val freeSelectImageCountState: MutableIntState,
    private val expInt: Int
) : () -> Unit {
    /**
     * Both expInt branches set the same value, so expInt does not change the result.
     */
    override fun invoke() {
        when (this.expInt) {
            0 -> {
                this.freeSelectImageCountState.intValue = 20
            }

            else -> {
                this.freeSelectImageCountState.intValue = 20
            }
        }
    }
}
