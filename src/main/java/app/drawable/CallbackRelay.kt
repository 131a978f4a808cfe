package app.drawable

import R.e_2
import android.graphics.drawable.Drawable
import b1.f_2

/**
 * Forwards drawable callbacks by kind. Kind 0 needs a DrawablePainter target and any other kind
 * needs a w3.e_2, or the cast fails.
 */
class CallbackRelay(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            0 -> {
                val p = target as DrawablePainter
                // The count changes on every call, so each invalidation yields a new value even
                // when the size stays the same.
                p.invalidateCount.value = (p.invalidateCount.value as Int) + 1
                // Size is read again because an invalidation may bring new intrinsic dimensions.
                p.size.value = f_2(
                    if (p.drawable.intrinsicWidth >= 0 && p.drawable.intrinsicHeight >= 0) {
                        e_2.j(p.drawable.intrinsicWidth, p.drawable.intrinsicHeight)
                    } else {
                        // both packed halves are NaN: no intrinsic size
                        9205357640488583168L
                    },
                )
            }
            else -> (target as w3.e_2).invalidateSelf()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            // Shares one main-looper handler, so scheduled frames run on the main thread.
            0 -> MainHandlerProvider.value.postAtTime(what, `when`)
            else -> (target as w3.e_2).scheduleSelf(what, `when`)
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> MainHandlerProvider.value.removeCallbacks(what)
            else -> (target as w3.e_2).unscheduleSelf(what)
        }
    }
}
