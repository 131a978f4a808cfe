package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * The size is unspecified when either intrinsic dimension is negative.
 */
class DrawablePainter(
    @JvmField internal val drawable: Drawable,
) : Painter(), RememberObserver {

    /**
     * Incremented by CallbackRelay and read in onDraw(), so each invalidation reaches the draw step.
     */
    @JvmField internal val invalidateCount: MutableState<Int> = mutableStateOf(0, structuralEqualityPolicy())

    @JvmField
    internal val size: MutableState<Size> = mutableStateOf(
        when {
            drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 ->
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            // no intrinsic size
            else -> Size.Unspecified
        },
        structuralEqualityPolicy(),
    )

    @JvmField
    internal val callbackHolder: Lazy<Drawable.Callback> = lazy { CallbackRelay(this, 0) }

    /**
     * A drawable with no intrinsic size keeps its bounds until onDraw() sets them.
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
    override fun onRemembered() {
        drawable.callback = callbackHolder.value
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onAbandoned() { onForgotten() }
    /**
     * Undoes onRemembered() in reverse order, so no invalidation arrives after the callback is cleared.
     */
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // For example, 0.5 gives 127.5, which rounds to 128. Out-of-range alpha is clamped to
        // 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    /**
     * Only ordinals 0 and 1 map; any other ordinal throws.
     */
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }

    override val intrinsicSize: Size get() = size.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // read for its side effect only
        invalidateCount.value
        // Bounds are reset on every draw from the draw size, with each half rounded, so 10.6 becomes 11.
        drawable.setBounds(0, 0, this.size.width.roundToInt(), this.size.height.roundToInt())
        // The finally block pairs save() with restore() even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
