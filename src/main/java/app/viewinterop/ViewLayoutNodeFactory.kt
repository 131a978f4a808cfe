/*
 * A no-argument factory that, on each call, builds a new s_2 from the stored context, update
 * block, o_2, optional k, index and host view, then returns its layoutNode. A host view that is
 * not a d0_2 throws ClassCastException.
 */
package app.viewinterop

import J0.o_2
import S0.k
import T1.s_2
import android.content.Context
import android.view.View
import kotlin.jvm.internal.Lambda
import u1.D_2
import u1.d0_2

/**
 * Creates the layout node.
 */
class ViewLayoutNodeFactory(
    @JvmField val context: Context,
    @JvmField val updateBlock: Function1<*, *>,
    @JvmField val compositionContext: o_2,
    @JvmField val stateHolder: k?,
    @JvmField val index: Int,
    @JvmField val hostView: View,
) : Lambda<D_2>(0), () -> D_2 {

    override fun invoke(): D_2 {
        val owner = hostView as d0_2
        return s_2(
            context,
            updateBlock,
            compositionContext,
            stateHolder,
            index,
            owner
        ).layoutNode
    }
}
