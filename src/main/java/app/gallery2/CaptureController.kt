package app.gallery2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Captures the part of a Compose view that [modifier] marks (the collage) into [bitmapState].
 * delayMillis is how long the merge screen waits after a capture before it moves on.
 */
class CaptureController(val delayMillis: Long) {
    val bitmapState = mutableStateOf<Bitmap?>(null)
    var view: View? = null
    private var bounds: Rect? = null

    val modifier: Modifier = Modifier.onGloballyPositioned { bounds = it.boundsInRoot() }

    /** Draws the host view and crops it to the marked bounds; does nothing before layout. */
    fun capture() {
        val host = view ?: return
        val area = bounds ?: return
        if (host.width <= 0 || host.height <= 0 || area.width < 1f || area.height < 1f) return
        val whole = Bitmap.createBitmap(host.width, host.height, Bitmap.Config.ARGB_8888)
        host.draw(Canvas(whole))
        val left = area.left.toInt().coerceIn(0, host.width - 1)
        val top = area.top.toInt().coerceIn(0, host.height - 1)
        val width = area.width.toInt().coerceAtMost(host.width - left)
        val height = area.height.toInt().coerceAtMost(host.height - top)
        bitmapState.value = Bitmap.createBitmap(whole, left, top, width, height)
    }
}
