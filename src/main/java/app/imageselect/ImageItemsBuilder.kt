/*
 * Renders one grid cell as a four-argument composable lambda that receives a scope, an item index,
 * the composer and change flags. Each kind reads the image at that index and checks whether
 * selected contains it. It wraps onImageClick and the image in an ImageSelectAction, then calls
 * ImageItems.imageItem with selectionMode and onClick. The kinds differ only in the
 * ImageSelectAction kind and in the last imageItem argument.
 */
package app.imageselect

import com.misalio.imageconverter.data.dto.ImageData
import gallery.ImageItems

class ImageItemsBuilder(
    @JvmField val images: List<ImageData>,
    @JvmField val selected: Set<ImageData>,
    @JvmField val selectionMode: Boolean,
    @JvmField val onClick: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val onImageClick: kotlin.jvm.functions.Function1<ImageData, kotlin.Unit>,
    @JvmField val kind: Int
) : kotlin.jvm.functions.Function4<Any, Any, Any, Any, Any> {
    override fun invoke(scope: Any, indexArg: Any, composerArg: Any, changedArg: Any): Any {
        when (kind) {
            0 -> {
                scope as v0.j
                val index = (indexArg as Number).toInt()
                val composer = composerArg as J0.q_2
                val changed = (changedArg as Number).toInt()
                // Skip when neither the index nor the parent forced a recomposition.
                if (((if ((changed and 0x70) == 0) changed or (if (composer.e(index)) 32 else 16) else changed) and 0x2d1) == 144
                    && composer.D()
                ) {
                    composer.S()
                } else {
                    // The index must lie in 0 until images.size or the lookup throws. Membership
                    // relies on ImageData equality within selected.
                    val image = images[index]
                    val isSelected = selected.contains(image)
                    val selectAction = ImageSelectAction(onImageClick, image, 0)
                    val onClick = this.onClick
                    ImageItems.imageItem(image, isSelected, selectionMode, selectAction, onClick, composer, 8)
                }
            }
            1 -> {
                scope as v0.j
                val index = (indexArg as Number).toInt()
                val composer = composerArg as J0.q_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 0x70) == 0) changed or (if (composer.e(index)) 32 else 16) else changed) and 0x2d1) == 144
                    && composer.D()
                ) {
                    composer.S()
                } else {
                    val image = images[index]
                    val isSelected = selected.contains(image)
                    val selectAction = ImageSelectAction(onImageClick, image, 1)
                    // Kind 1 passes ImageData.$stable where kind 0 and the default kind pass 8.
                    val stability = ImageData.`$stable`
                    ImageItems.imageItem(image, isSelected, selectionMode, selectAction, this.onClick, composer, stability)
                }
            }
            else -> {
                scope as v0.j
                val index = (indexArg as Number).toInt()
                val composer = composerArg as J0.q_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 0x70) == 0) changed or (if (composer.e(index)) 32 else 16) else changed) and 0x2d1) == 144
                    && composer.D()
                ) {
                    composer.S()
                } else {
                    val image = images[index]
                    val isSelected = selected.contains(image)
                    // ImageSelectAction has no branch for kind 3, so this falls to its default
                    // branch, which calls onImageClick the same way.
                    val selectAction = ImageSelectAction(onImageClick, image, 3)
                    val onClick = this.onClick
                    ImageItems.imageItem(image, isSelected, selectionMode, selectAction, onClick, composer, 8)
                }
            }
        }
        return Unit
    }
}
