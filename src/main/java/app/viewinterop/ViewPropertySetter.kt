/*
 * Two-argument setters that take a D_2 node and a value and assign one property of the view from
 * a_2.c(node), chosen by kind. The companion holds one shared instance for each kind from 0
 * through 6. Each value is cast to its property's type, so a mismatched value throws
 * ClassCastException before anything is assigned.
 */
package app.viewinterop

import H9.q_2
import Q1.b_2
import Q1.k
import V0.p_2
import android.view.View
import androidx.compose.ui.viewinterop.a_2
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Lambda
import q3.f_2
import u1.D_2

/**
 * Sets one of the update parameters of the view holder attached to a layout node.
 */
class ViewPropertySetter(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(arity), (D_2, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: D_2, value: Any?) {
        when (kind) {
            0 -> a_2.c(node).updateBlock = value as (View) -> Unit
            1 -> a_2.c(node).releaseBlock = value as (View) -> Unit
            2 -> a_2.c(node).modifier = value as p_2
            3 -> a_2.c(node).density = value as b_2
            4 -> a_2.c(node).lifecycleOwner = value as LifecycleOwner
            5 -> a_2.c(node).savedStateRegistryOwner = value as f_2
            else -> {
                // Kind 6 and any higher kind reach this branch. Ordinal 0 maps to LTR and 1 to
                // RTL, while any other ordinal throws q_2(0) without changing the view.
                val direction = value as k
                val view: View = a_2.c(node)
                view.layoutDirection = when (direction.ordinal) {
                    0 -> View.LAYOUT_DIRECTION_LTR
                    1 -> View.LAYOUT_DIRECTION_RTL
                    else -> throw q_2(0)
                }
            }
        }
    }

    /**
     * All seven instances pass arity 2, which matches the two-argument invoke.
     */
    companion object {
        @JvmField
        val SET_UPDATE_BLOCK: ViewPropertySetter = ViewPropertySetter(2, 0)

        @JvmField
        val SET_RELEASE_BLOCK: ViewPropertySetter = ViewPropertySetter(2, 1)

        @JvmField
        val SET_MODIFIER: ViewPropertySetter = ViewPropertySetter(2, 2)

        @JvmField
        val SET_DENSITY: ViewPropertySetter = ViewPropertySetter(2, 3)

        @JvmField
        val SET_LIFECYCLE_OWNER: ViewPropertySetter = ViewPropertySetter(2, 4)

        @JvmField
        val SET_SAVED_STATE_OWNER: ViewPropertySetter = ViewPropertySetter(2, 5)

        @JvmField
        val SET_LAYOUT_DIRECTION: ViewPropertySetter = ViewPropertySetter(2, 6)
    }
}
