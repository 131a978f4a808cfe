package app.drawable

import H9.q_2
import J0.C0_2
import J0.X_2
import J0.l0_2
import R.e_2
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import b1.f_2
import kotlin.math.roundToInt

/**
 * The size is unspecified when either intrinsic dimension is negative.
 */
class DrawablePainter(
    @JvmField internal val drawable: Drawable,
) : h1.b_2(), C0_2 {

    /**
     * Incremented by CallbackRelay and read in i(), so each invalidation reaches the draw step.
     */
    @JvmField internal val invalidateCount: l0_2 = J0.d_2.S(0, X_2.f)

    @JvmField
    internal val size: l0_2 = J0.d_2.S(
        f_2(
            when {
                drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 ->
                    e_2.j(drawable.intrinsicWidth, drawable.intrinsicHeight)
                // both packed halves are NaN: no intrinsic size
                else -> 9205357640488583168L
            },
        ),
        X_2.f,
    )

    @JvmField
    internal val callbackHolder: Lazy<Drawable.Callback> = lazy { CallbackRelay(this, 0) }

    /**
     * A drawable with no intrinsic size keeps its bounds until i() sets them.
     */
    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * The callback is attached before starting, so the first animation frames reach the relay.
     * restart = true makes the drawable act as newly shown.
     */
    override fun a() {
        drawable.callback = callbackHolder.value
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        if (drawable is Animatable) drawable.start()
    }

    override fun b() { d() }
    /**
     * Undoes a() in reverse order, so no invalidation arrives after the callback is cleared.
     */
    override fun d() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        drawable.callback = null
    }

    override fun c(alpha: Float): Boolean {
        // For example, 0.5 gives 127.5, which rounds to 128. Out-of-range alpha is clamped to
        // 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: c1.l_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    /**
     * Only ordinals 0 and 1 map; any other ordinal throws.
     */
    override fun f(layoutDirection: Q1.k) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw q_2(0)
            },
        )
    }

    override fun h(): Long = (size.value as f_2).a

    override fun e1.d_2.i() {
        val canvas = n0().o()
        // read for its side effect only
        invalidateCount.value
        // Bounds are reset on every draw from h(), with each half rounded, so 10.6 becomes 11.
        drawable.setBounds(0, 0, f_2.d(this.h()).roundToInt(), f_2.b(this.h()).roundToInt())
        // The finally block pairs l() with f() even if draw throws.
        try {
            canvas.l()
            drawable.draw(c1.d_2.a(canvas))
        } finally {
            canvas.f()
        }
    }
}
