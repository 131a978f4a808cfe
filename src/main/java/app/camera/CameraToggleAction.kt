package app.camera

import B.t_2
import J0.a1_2
import J0.d0_2

/**
 * State must hold a Boolean for kind 0 and an Int otherwise, or the cast fails.
 */
class CameraToggleAction(
    state: d0_2,
    @JvmField val controller: d0.e_2,
    @JvmField val viewModel: CameraViewModel,
    @JvmField val kind: Int,
) : () -> Unit {
    @JvmField val state: a1_2 = state

    override fun invoke() {
        when (kind) {
            0 -> {
                val v = state.value as Boolean
                controller.j(if (v) t_2.c else t_2.b)
                // The view model gets the negation of the value read.
                viewModel.frontCamera.m(null, !v)
            }
            else -> {
                val v = state.value as Int
                // cycles the mode: 1 -> 0 -> 2 -> 1
                val next = when (v) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
                // Controller and view model get the same value.
                controller.k(next)
                viewModel.flashMode.m(null, next)
            }
        }
    }
}
