/*
 * A no-argument callback that acts on the held s_2 by kind. Kind 0 saves the hierarchy state of w
 * into a new SparseArray and returns it. Kind 1 runs releaseBlock on w, then s_2.l. Kind 2 runs
 * resetBlock, and any other kind runs updateBlock. Every kind except 0 returns Unit.
 */
package app.viewinterop

import T1.s_2
import android.os.Parcelable
import android.util.SparseArray
import kotlin.jvm.internal.Lambda

/**
 * Callbacks registered with view interop components, invoked by Compose.
 */
class ViewInteropCallback(
    @JvmField val holder: s_2,
    @JvmField val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val saved = SparseArray<Parcelable>()
                holder.w.saveHierarchyState(saved)
                saved
            }

            1 -> {
                with(holder) {
                    releaseBlock(w)
                    s_2.l(this)
                }
                Unit
            }

            2 -> {
                with(holder) {
                    resetBlock(w)
                }
                Unit
            }

            else -> {
                with(holder) {
                    updateBlock(w)
                }
                Unit
            }
        }
    }
}
