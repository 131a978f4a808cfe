/*
 * Routes a Drawable's callbacks into a DrawablePainter, which installs kind 0 when remembered, or
 * up to another Drawable's own callback; who is ignored, so the target alone decides.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

/**
 * Forwards drawable callbacks by kind. Kind 0 needs a DrawablePainter target and any other kind
 * needs a Drawable, or the cast fails.
 */
class CallbackRelay(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            0 -> {
                val p = target as DrawablePainter
                // A new count each time gets past structuralEqualityPolicy and makes the painter
                // redraw.
                p.invalidateCount.value = p.invalidateCount.value + 1
                // Re-read because the drawable's intrinsic size may change; a height of -1 gives
                // Size.Unspecified.
                p.size.value =
                    if (p.drawable.intrinsicWidth >= 0 && p.drawable.intrinsicHeight >= 0) {
                        Size(p.drawable.intrinsicWidth.toFloat(), p.drawable.intrinsicHeight.toFloat())
                    } else {
                        // no intrinsic size
                        Size.Unspecified
                    }
            }
            else -> (target as Drawable).invalidateSelf()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            // Posted on the main looper handler shared by all painters, with when on the uptime
            // clock.
            0 -> MainHandlerProvider.value.postAtTime(what, `when`)
            else -> (target as Drawable).scheduleSelf(what, `when`)
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> MainHandlerProvider.value.removeCallbacks(what)
            else -> (target as Drawable).unscheduleSelf(what)
        }
    }
}
