/*
 * Renders one entry of a lazy list or of a navigation host, and the three captured values mean
 * different things for each kind. Kinds 0 and 1 take an index as arg, look it up in the content
 * list, and draw either a native ad or an image. Kind 0 draws the image as a grid cell, and kind 1
 * as a padded row with a delete handler followed by an 8 dp spacer. Any other kind renders a
 * back-stack entry's destination inside its saved-state and owner providers.
 */
package app.imageconverter.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.compare.ImageClickHandler
import app.imageconverter.items.OffsetUtils
import app.imageconverter.rows.LabeledText
import app.imageconverter.viewmodel.ImageListViewModel
import app.imageconverter.widgets.ContentSlot
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData

class GalleryItemLambda(
    private val content: Any?,
    private val context: Any?,
    private val callback: Any?,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: Any, arg: Any?) {
        when (kind) {
            0 -> {
                // isGrid is true only when the context list has more than one element: a size of 2
                // gives true, and a size of 1 gives false.
                val index = arg as Int
                // An index outside content throws, and items that are neither NativeAd nor
                // ImageData draw nothing.
                when (val item = (content as List<*>)[index]) {
                    is NativeAd ->
                        ContentSlot.nativeAdItem(item, modifier = Modifier.fillMaxWidth(), isGrid = true)
                    is ImageData ->
                        OffsetUtils.imageItem(
                            image = item,
                            isGrid = (context as List<*>).size > 1,
                            onImageClick = callback as (ImageData) -> Unit
                        )
                }
            }

            1 -> {
                val index = arg as Int
                // The delete handler captures context as an ImageListViewModel, the item, its
                // index, and callback as a NavHostController, so kind 1 needs those types in those
                // slots.
                when (val item = (content as List<*>)[index]) {
                    is NativeAd ->
                        ContentSlot.nativeAdItem(item, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), isGrid = true)
                    is ImageData ->
                        LabeledText.imageRow(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            image = item,
                            onDeleteClick = ImageClickHandler(
                                context as ImageListViewModel,
                                item,
                                index,
                                callback as NavHostController
                            )
                        )
                }
                // The spacer follows every kind 1 item, ads included, and leaves 8 dp between
                // rows.
                Spacer(modifier = Modifier.height(8.dp))
            }

            else -> {
                val animatedScope = scope as AnimatedContentScope
                val entry = arg as NavBackStackEntry
                // Outside predictive back, only an entry that is still visible gets rendered
                val currentEntry = if ((context as MutableState<Boolean>).value) {
                    entry
                } else {
                    (callback as State<List<NavBackStackEntry>>).value.lastOrNull { entry == it }
                }
                // A null entry, meaning one no longer found in the back stack list, renders
                // nothing. Otherwise the destination's content runs with the animation scope and
                // the entry.
                currentEntry?.LocalOwnersProvider(content as SaveableStateHolder) {
                    (currentEntry.destination as ComposeNavigator.Destination).content(animatedScope, currentEntry)
                }
            }
        }

    }
}
