/*
 * Draws a blurred rounded-rectangle shadow: each call builds a paint with an optional blur mask
 * and the shadow color, then paints a rectangle grown by the spread and moved by the offsets onto
 * the scope's canvas.
 */
package app.file

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As a (DrawScope) -> Unit it fits wherever a draw block is expected; all Dp values are converted
 * to pixels with the given scope's density on every call.
 */
class BlurShadowDrawer(
    val spread: Dp,
    val offsetX: Dp,
    val offsetY: Dp,
    val blurRadius: Dp,
    val color: Color,
    val cornerRadius: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        val paint  = Paint().apply {
            // Framework-level paint backing the Compose paint
            val nativePaint = asFrameworkPaint()

            // 2) If we need a blur
            if (blurRadius != 0.dp) {
                // A zero blur radius sets no mask filter, so the shadow gets hard edges.
                val radiusPx = with(drawScope) { blurRadius.toPx() }
                nativePaint
                    .maskFilter = BlurMaskFilter(
                        radiusPx,
                        BlurMaskFilter.Blur.NORMAL
                    )

            }

            // 3) Apply the shadow color
            nativePaint.color = this@BlurShadowDrawer.color.toArgb()

        }

        // 4) Compute bounds in pixels
        val spreadPx = with(drawScope) { spread.toPx() }
        // Offsets shift all four edges. For width 100, spread 4 and offsetX 10, left
        // is 6 and right is 114.
        val left   = 0f    - spreadPx + with(drawScope) { offsetX.toPx() }
        val top    = 0f    - spreadPx + with(drawScope) { offsetY.toPx() }
        val right  = drawScope.size.width  + spreadPx + with(drawScope) { offsetX.toPx() }
        val bottom = drawScope.size.height + spreadPx + with(drawScope) { offsetY.toPx() }

        // Both radii come from cornerRadius, so every corner is a circular arc of that size.
        canvas.drawRoundRect(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            radiusX = with(drawScope) { cornerRadius.toPx() },
            radiusY = with(drawScope) { cornerRadius.toPx() },
            paint = paint
        )
    }
}
