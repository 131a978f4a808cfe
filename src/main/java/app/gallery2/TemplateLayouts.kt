package app.gallery2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui3.composeWith
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.misalio.imageconverter.data.dto.ImageData

/**
 * The collage templates that the first commit names but does not hold (TemplateLayout picks one by
 * its thumbnail drawable). Each lays the images out in rows and columns 4dp apart; a missing image
 * leaves its cell empty.
 */
object TemplateLayouts {

    /** Three images side by side. */
    @JvmStatic
    fun SecondTemplate(modifier: Modifier?, images: List<*>, composer: Composer, changed: Int) =
        composeWith(composer, 0) { Rows(images, listOf(3)) }

    /** Three images: one tall on the left, two stacked on the right. */
    @JvmStatic
    fun ThirdTemplate(modifier: Modifier?, images: List<*>, composer: Composer, changed: Int) =
        composeWith(composer, 0) {
            Row(Modifier.fillMaxSize(), Arrangement.spacedBy(4.dp)) {
                Cell(images, 0, Modifier.weight(1f).fillMaxSize())
                Column(Modifier.weight(1f).fillMaxSize(), Arrangement.spacedBy(4.dp)) {
                    Cell(images, 1, Modifier.weight(1f).fillMaxWidth())
                    Cell(images, 2, Modifier.weight(1f).fillMaxWidth())
                }
            }
        }

    /** Four images in two rows of two. */
    @JvmStatic
    fun FourGridTemplate(modifier: Modifier?, images: List<*>, composer: Composer, changed: Int) =
        composeWith(composer, 0) { Rows(images, listOf(2, 2)) }

    /** Four images: one wide on top, three below. */
    @JvmStatic
    fun FourWideTemplate(modifier: Modifier?, images: List<*>, composer: Composer, changed: Int) =
        composeWith(composer, 0) { Rows(images, listOf(1, 3)) }

    /** Five images: two on top, three below. */
    @JvmStatic
    fun FiveTemplate(modifier: Modifier?, images: List<*>, composer: Composer, changed: Int) =
        composeWith(composer, 0) { Rows(images, listOf(2, 3)) }

    /** Six images in two rows of three. */
    @JvmStatic
    fun SixTemplate(modifier: Modifier?, images: List<*>, composer: Composer, changed: Int) =
        composeWith(composer, 0) { Rows(images, listOf(3, 3)) }

    /** Rows of cells, counts giving how many images each row holds, in order. */
    @Composable
    private fun Rows(images: List<*>, counts: List<Int>) {
        Column(Modifier.fillMaxSize(), Arrangement.spacedBy(4.dp)) {
            var index = 0
            for (count in counts) {
                val first = index
                Row(Modifier.weight(1f).fillMaxWidth(), Arrangement.spacedBy(4.dp)) {
                    for (i in first until first + count) Cell(images, i, Modifier.weight(1f).fillMaxSize())
                }
                index += count
            }
        }
    }

    @Composable
    private fun Cell(images: List<*>, index: Int, modifier: Modifier) {
        val image = images.getOrNull(index) as ImageData?
        AsyncImage(softwareImage(image?.uri), image?.displayName, modifier, contentScale = ContentScale.Crop)
    }

    /**
     * The collage is captured by drawing into a software canvas, which can't draw hardware
     * bitmaps, so the templates' images are loaded as software bitmaps.
     */
    @Composable
    fun softwareImage(uri: Uri?): ImageRequest =
        ImageRequest.Builder(LocalContext.current).data(uri).allowHardware(false).build()
}
