/*
 * Draws one list entry from a three-argument call, with `kind` deciding what `payload` must hold.
 * Kinds 0 and 1 treat `payload` as a `NativeAd` and show it full width with 8dp of vertical
 * padding. Any other kind takes the first argument as `PaddingValues` and draws the bitmap read
 * from `payload` inside a padded box. Every call returns Unit.
 */
package ui.imagelist

import J0.a1_2
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.ads.ContentSlot
import com.google.android.gms.ads.nativead.NativeAd
import s1.k

class AdItemContent(
    val payload: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The casts below depend on `kind`, so a `payload` of the wrong type for the kind throws
        // ClassCastException.
        when (kind) {
            0, 1 -> {
                val scope = p1 as u0.c_2
                val nativeAd = payload as NativeAd
                val modifier =
                    Modifier.fillMaxWidth().padding(vertical = 8.dp)
                ContentSlot.NativeAdItem(nativeAd, modifier, true)
            }

            else -> {
                val paddingValues = p1 as PaddingValues
                val fillSize = Modifier.fillMaxSize()
                // `fillSize` is kept apart from the padding so the image below can reuse it.
                val paddedModifier = fillSize.padding(paddingValues)
                val bitmapState = payload as a1_2<Bitmap?>
                Box(
                    modifier = paddedModifier,
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = false,
                ) {
                    val bitmap = bitmapState.getValue()
                    // While the bitmap is null, the Box is still laid out at full padded size but
                    // draws nothing.
                    if (bitmap != null) {
                        // `fillSize` makes the image fill the Box's content area, which is already
                        // inset by `paddingValues`.
                        Image(bitmap.asImageBitmap(), null, fillSize, contentScale = k.a)
                    }
                }
            }
        }
        return Unit
    }
}
