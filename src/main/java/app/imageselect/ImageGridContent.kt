/*
 * Acts as a one-argument function whose branch is fixed by kind. Kinds 0 to 2 take an Int index
 * and return that image's uri. Kind 3 and any other kind take a v0.h_2 scope and pass it to
 * v0.h_2.i, together with the image count, a GridItemKey(12) and a GridItemContent over the same
 * images. Those kinds then return Unit.
 */
package app.imageselect

import com.misalio.imageconverter.data.dto.ImageData
import common.GridItemKey
import grid.GridItemContent

class ImageGridContent(
    @JvmField val images: List<ImageData>,
    @JvmField val kind: Int
) : kotlin.jvm.functions.Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                // The value must be an Int in 0 until images.size, otherwise the cast or the list
                // lookup throws.
                val index = value as Int
                return images[index].uri
            }
            1 -> {
                val index = value as Int
                return images[index].uri
            }
            2 -> {
                val index = value as Int
                return images[index].uri
            }
            3 -> {
                val scope = value as v0.h_2
                v0.h_2.i(
                    scope,
                    images.size,
                    GridItemKey(12),
                    R0.a_2(-758348618, GridItemContent(images, 0), true)
                )
                return Unit
            }
            else -> {
                // Differs from kind 3 only in the number given to R0.a_2 and in building
                // GridItemContent with kind 1 instead of 0.
                val scope = value as v0.h_2
                v0.h_2.i(
                    scope,
                    images.size,
                    GridItemKey(12),
                    R0.a_2(-794851030, GridItemContent(images, 1), true)
                )
                return Unit
            }
        }
    }
}
