/*
 * A two-argument restart callback that calls one of three composable functions again with its
 * stored arguments and with the changed flags or 1, passed through d_2.d0. Kind 0 calls
 * androidx.compose.ui.viewinterop.a_2.b, kind 1 calls androidx.compose.animation.a_2.c, and any
 * other kind calls n_2.d. The generic fields are cast per kind, so they must be stored in the
 * order that kind's call expects.
 */
package app.viewinterop

import A0.c0_2
import J0.d_2
import J0.q_2
import V0.p_2
import kotlin.jvm.internal.Lambda
import m0.G_2
import m0.H_2
import n0.l0_2
import p0.b_2
import p0.g_2
import p0.n_2

/**
 * Restarts one of several composables with the arguments it captured.
 */
class ViewInteropContent private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val modifier: p_2,
    @JvmField val secondary: Any?,
    @JvmField val content: Any?,
    @JvmField val factory: Any?,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), (q_2, Int) -> Unit {

    /**
     * Stores its arguments in the given order. Kind should be 0 or 1, because any other value
     * selects the n_2.d branch, which casts the same fields differently.
     */
    constructor(
        target: Any?,
        modifier: p_2,
        secondary: Any?,
        content: Any?,
        factory: Function<*>,
        changed: Int,
        kind: Int,
    ) : this(kind, target, modifier, secondary, content, factory, changed)

    /**
     * Maps callback to target, state to secondary, action to content and settings to factory, with
     * kind fixed at 2. The else branch of invoke reverses this mapping.
     */
    constructor(
        state: g_2,
        action: Function0<*>,
        modifier: p_2,
        settings: b_2,
        callback: c0_2,
        changed: Int,
    ) : this(2, callback, modifier, state, action, settings, changed)

    override fun invoke(composer: q_2, flags: Int) {
        when (kind) {
            0 -> androidx.compose.ui.viewinterop.a_2.b(
                target as Function1<*, *>,
                modifier,
                secondary as Function1<*, *>,
                content as Function1<*, *>,
                factory as Function1<*, *>,
                composer,
                d_2.d0(changed or 1),
            )

            1 -> androidx.compose.animation.a_2.c(
                target as l0_2,
                modifier,
                secondary as G_2,
                content as H_2,
                factory as R0.a_2,
                composer,
                d_2.d0(changed or 1),
            )

            else -> n_2.d(
                secondary as g_2,
                content as Function0<*>,
                modifier,
                factory as b_2,
                target as c0_2,
                composer,
                d_2.d0(changed or 1),
            )
        }
    }
}
