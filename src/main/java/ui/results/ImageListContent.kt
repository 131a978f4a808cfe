/*
 * Draws one row of a lazy list from precomputed sections, where each section mixes native ads and
 * image entries. The row for a given item index is composed by invoking ImageListContent with that
 * index. Ads render as cards with a fixed aspect ratio. Images render as items whose click is
 * routed through CompareClickAction.
 */
package ui.results

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.NativeAdCard
import app.compare.CompareClickAction
import app.conversion.ConverterViewModel
import app.images.ImageItem
import app.modifiers.shrinkClickEffect
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import d3.C_2

class ImageListContent(
    val sections: List<List<Any>>,
    val keys: List<Any>,
    val images: State<List<ImageData>>,
    val imageIndexes: State<List<ImageData>>,
    val clickHandler: ConverterViewModel,
    val navController: C_2
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within sections, or the list lookup throws.
        val chunk = sections[index]
        // Every child gets weight(1f), so the entries of a row share the width left after the 3.dp
        // gaps equally.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = V0.b_2.j
        ) {
            // Items that are neither NativeAd nor ImageData match no branch and draw nothing.
            chunk.forEachIndexed { _, item ->
                when (item) {
                    is NativeAd -> {
                        NativeAdCard(
                            item,
                            Modifier
                                .weight(1f)
                                .aspectRatio(1.32f),
                            false
                        )
                    }

                    is ImageData -> {
                        // The item's position in imageIndexes selects the entry in images. If the
                        // item is absent, indexOf gives -1, getOrNull returns null and Uri.EMPTY
                        // is used. Example: an item at position 2 takes images[2].uri, or
                        // Uri.EMPTY when images holds only two entries.
                        val uri =
                            images.value.getOrNull(imageIndexes.value.indexOf(item))?.uri
                                ?: Uri.EMPTY
                        ImageItem(
                            Modifier
                                .weight(1f)
                                .shrinkClickEffect(
                                    CompareClickAction(
                                        clickHandler,
                                        item,
                                        navController,
                                        imageIndexes,
                                        1
                                    )
                                ),
                            uri,
                            item
                        )
                    }
                }
            }

            // A short last row (not the first one) gets a filler so its items keep their width
            val isLastItem = index != 0 && index == keys.lastIndex
            // A row with fewer than two entries gets a weighted filler, so its lone item takes
            // half the width instead of all of it. The last-row test uses keys.lastIndex, so keys
            // must match sections one to one.
            val exactlyLastItem = chunk.size < 2
            if (isLastItem) {
                if (exactlyLastItem)
                    Spacer(Modifier.weight(1f).then(androidx.compose.foundation.layout.c_2.b))
            }

        }
    }
}
