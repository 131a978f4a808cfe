/*
 * Forwards a selection toggle to onImageClick with the bound image. The Boolean argument is
 * ignored and every kind makes the same call, so the result never depends on kind.
 */
package app.imageselect

import com.misalio.imageconverter.data.dto.ImageData

class ImageSelectAction(
    @JvmField val onImageClick: kotlin.jvm.functions.Function1<ImageData, kotlin.Unit>,
    @JvmField val image: ImageData,
    @JvmField val kind: Int
) : kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    override fun invoke(it: Boolean) {
        when (kind) {
            0 -> onImageClick.invoke(image)
            1 -> onImageClick.invoke(image)
            2 -> onImageClick.invoke(image)
            else -> onImageClick.invoke(image)
        }
    }
}
