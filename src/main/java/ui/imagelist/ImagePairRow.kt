/*
 * Lays out one row of up to two images at the same width, each weighted 1, with a 3dp gap between
 * them and 3dp of padding below. Both images share the same click handler. A missing right image
 * is replaced by a weighted Spacer, so a lone left image still takes half the row. A missing left
 * image is skipped.
 */
package ui.imagelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.album.AlbumPickerExtras
import com.misalio.imageconverter.data.dto.ImageData

class ImagePairRow(
    val leftImage: ImageData?,
    val onImageClick: (Any?) -> Any?,
    val rightImage: ImageData?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as u0.c_2
        val rowMod = Modifier.fillMaxWidth().padding(bottom = 3.dp)
        // The column gap and the bottom padding are both 3dp, so the spacing between columns
        // matches the spacing between rows.
        val horizontalArrangement = Arrangement.spacedBy(3.dp)
        Row(
            modifier = rowMod,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top,
        ) {
            // When `leftImage` is null and `rightImage` is present, the right image is the only
            // weighted child, so it spans the whole row width. When both are null, only the Spacer
            // is drawn.
            if (leftImage != null) {
                AlbumPickerExtras.RenderImageFull(
                    Modifier.weight(1f),
                    leftImage,
                    0.0f,
                    onImageClick,
                )
            }
            if (rightImage != null) {
                AlbumPickerExtras.RenderImageFull(
                    Modifier.weight(1f),
                    rightImage,
                    0.0f,
                    onImageClick,
                )
            } else {
                // Keeps a lone image at half width.
                Spacer(
                    Modifier.weight(1f)
                        .fillMaxHeight(),
                )
            }
        }
        // The row is emitted as a side effect, so the call itself returns Unit.
        return Unit
    }
}
