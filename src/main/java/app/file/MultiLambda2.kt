/*
 * Packs several single-argument callbacks into one (Any?) -> Any? class, switching on kind and
 * casting the three stored values to what each branch needs. The branches cover a placement block
 * for a layout, a reducer that swaps the config inside an ItemA or ItemB state, item factories for
 * lazy lists and a lazy grid, a compression-level change handler, and a per-image selection
 * toggle. Branches that only act return Unit, while the reducer returns the new or unchanged
 * state. Callers must therefore use the kind whose argument and result types they expect.
 */
package app.file

import app.imageconverter.ui.AlbumGridContent
import app.imageconverter.ui.GalleryItemLambda
import analytics.logEvent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import com.misalio.imageconverter.data.tracking.CompressFormat
import app.album.CompressViewModel
import graphics.Config
import ui.imagelist.ImageListContent
import app.model.CompressLevel
import options.Position
import result.TypeM
import state.Item
import state.ItemA
import state.ItemB

class MultiLambda2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Builds a kind 0 placement block that puts the placeable at the bottom; TOP is only reachable
     * through the primary constructor.
     */
    constructor(placeable: Placeable, constraints: Constraints) : this(Position.BOTTOM, placeable, constraints, 0)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                val firstPosition = first as Position
                val placeable = second as Placeable
                val constraints = third as Constraints
                // A z-index of 10 draws the placeable above siblings placed with the default of 0.
                val zIndex = 10.0f
                with(scope) {
                    when (firstPosition) {
                        Position.TOP -> run {
                            val y = 0
                            placeable.place(0, y, zIndex)
                        }
                        Position.BOTTOM -> run {
                            // Keeps an 80 px gap above the bottom edge
                            val y = constraints.maxHeight - placeable.height - 80
                            placeable.place(0, y, zIndex)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val scope = p1 as Item?
                if ((scope as? ItemA) != null) {
                    val cfg = first as Config?
                    return if (cfg != null) ItemA(cfg) else scope
                } else if ((scope as? ItemB) != null) {
                    val itemB = scope as ItemB
                    // Which captured config replaces this one depends on whether the old config's
                    // type is a TypeM, and the old config is passed along as the new ItemB's
                    // second argument.
                    val prevCfg = itemB.config
                    if (prevCfg.type is TypeM) {
                        val cfg2 = second as Config?
                        if (cfg2 != null) return ItemB(cfg2, prevCfg)
                    } else {
                        val cfg3 = third as Config?
                        if (cfg3 != null) return ItemB(cfg3, prevCfg)
                    }
                }
                // Reached when p1 is null or is neither ItemA nor ItemB, or when the chosen config
                // is null; in each case the state stays as it was.
                return scope
            }
            2 -> {
                val scope = p1 as LazyListScope
                val items = first as List<Any>
                val album = second as Album
                val onItemClick = third as (Any?) -> Unit
                // Each item's key is the item itself, so the list must not hold equal items,
                // because Compose rejects duplicate keys in a lazy list.
                scope.items(items.size, { index -> items[index] }) { index -> AlbumGridContent(items, album, index, onItemClick) }
                return Unit
            }
            3 -> {
                val scope = p1 as LazyListScope
                val anyList = first as ArrayList<Any>
                val otherList = second as List<*>
                val onItemClick = third as (Any?) -> Unit
                scope.items(anyList.size, { index -> anyList[index] }) { index -> GalleryItemLambda(anyList, otherList, index, onItemClick) }
                return Unit
            }
            4 -> {
                val newCompressType = p1 as CompressLevel
                val compressViewModel = first as CompressViewModel
                val isShowCustomFileSizeDialog = second as MutableState<Boolean>
                val isShowCustomResolutionDialog = third as MutableState<Boolean>
                compressViewModel.setCompressType(newCompressType)
                // Both flags are set on every change, so at most one custom dialog opens, and
                // picking any other level closes both.
                isShowCustomFileSizeDialog.value = (newCompressType == CompressLevel.CustomFileSize)
                isShowCustomResolutionDialog.value = (newCompressType == CompressLevel.CustomResolution)
                logEvent(CompressFormat(newCompressType))
                return Unit
            }
            5 -> {
                val scope = p1 as LazyGridScope
                val selectedUriList = first as List<*>
                val selectedImageList = second as Set<*>
                val onItemClick = third as (Any?) -> Unit
                scope.items(selectedUriList.size, H9.s_2(12)) { index -> ImageListContent(selectedUriList, selectedImageList, index, onItemClick) }
                return Unit
            }
            else -> {
                val imageItem = p1 as ImageData
                val selectedImageList = first as MutableList<ImageData>
                val editImages = second as State<List<ImageData>>
                val isSelectAll = third as MutableState<Boolean>
                if (selectedImageList.contains(imageItem)) {
                    selectedImageList.remove(imageItem)
                } else {
                    selectedImageList.add(imageItem)
                }
                // Only counts are compared: with 4 images shown, selecting the 4th makes the flag
                // true, and removing any one makes it false again.
                isSelectAll.value = selectedImageList.size == editImages.value.size
                return Unit
            }
        }
    }
}
