package app.album

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.navigation.AppNavigator
import com.misalio.imageconverter.R
import com.misalio.imageconverter.data.dto.ImageData

/**
 * The picker grid's items (the first commit's a8.r_2 / cards.GridItems): an "add from camera" cell,
 * then one thumbnail per image. While the free limit is reached, tapping an unselected image runs
 * onLimit instead of selecting it.
 */
class GridItems(
    val images: List<*>,
    val onCamera: () -> Unit,
    val selected: Set<*>,
    val limitReached: Boolean,
    val onLimit: () -> Unit,
    val onToggle: (Any?) -> Unit,
    val kind: Int
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.item {
            Box(Modifier.aspectRatio(1.32f).clickable(onClick = onCamera), contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.ic_add_images), "camera")
            }
        }
        scope.items(images) { image ->
            val isSelected = image in selected
            AlbumPickerParts.RenderImageThumbnail(Modifier, image as ImageData, isSelected, { _: Any? ->
                if (limitReached && !isSelected) onLimit() else onToggle(image)
            }, currentComposer, 0)
        }
    }
}

/**
 * The selection bar under the grid (a8.y_2 / cards.SelectionBarContent): the count, the selected
 * images' total size and "Next", which hands the selection to onConfirm.
 */
class SelectionBarContent(val selected: Set<*>, val onConfirm: (Any?) -> Unit, val kind: Int) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val total = selected.sumOf { (it as ImageData).size }
        AlbumPickerParts.RenderSelectedItem(selected.size, AppNavigator.formatSize(total), { onConfirm(selected) }, composer, 0)
    }
}
