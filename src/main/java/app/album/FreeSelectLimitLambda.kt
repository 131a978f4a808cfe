package app.album

import J0.i0_2

/**
 * Resets the number of images that may be selected for free to 20.
 */
class FreeSelectLimitLambda(
    private val freeSelectImageCountState: i0_2,
    private val expInt: Int
) : () -> Unit {
    /**
     * Both expInt branches set the same value, so expInt does not change the result.
     */
    override fun invoke() {
        when (this.expInt) {
            0 -> {
                this.freeSelectImageCountState.i(20)
            }

            else -> {
                this.freeSelectImageCountState.i(20)
            }
        }
    }
}
