package ui.imagelist

import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import u0.i_2

/**
 * Both kinds build the same rows. kind is passed on to AdItemContent and ImagePairRow, and each
 * kind uses its own set of item keys.
 */
class LazyListBuilder(
    val displayList: ArrayList<Any?>,
    val itemContent: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val scope = o as i_2
        // Native ads take a row of their own; images are placed two to a row.
        when (kind) {
            0 -> {
                var i = 0
                // i steps by 1 past an ad or an image followed by an ad, and by 2 past a pair. For [img, img, ad, img] the rows
                // are pair(0,1), ad(2), pair(3, none).
                while (i < displayList.size) {
                    val item1 = displayList[i]
                    if (item1 is NativeAd) {
                        val adContent = AdItemContent(item1, 0)
                        i_2.h(scope, R0.a_2(-1098612490, adContent, true))
                        i++
                    } else {
                        val item2Imgs = displayList.getOrNull(i) as? ImageData
                        // Past the end of the list getOrNull gives null, and a non-image gives
                        // null from the safe cast, so the right slot is left empty.
                        val item3Imgs = displayList.getOrNull(i + 1) as? ImageData
                        val pairRow = ImagePairRow(item2Imgs, itemContent, item3Imgs, 0)
                        i_2.h(scope, R0.a_2(-859820403, pairRow, true))
                        i += if (displayList.getOrNull(i + 1) is NativeAd) 1 else 2
                    }
                }
            }

            else -> {
                var i = 0
                while (i < displayList.size) {
                    val item1 = displayList[i]
                    if (item1 is NativeAd) {
                        val adContent = AdItemContent(item1, 1)
                        i_2.h(scope, R0.a_2(-2007319520, adContent, true))
                        i++
                    } else {
                        val item2Imgs = displayList.getOrNull(i) as? ImageData
                        val item3Imgs = displayList.getOrNull(i + 1) as? ImageData
                        val pairRow = ImagePairRow(item2Imgs, itemContent, item3Imgs, 1)
                        i_2.h(scope, R0.a_2(291820023, pairRow, true))
                        i += if (displayList.getOrNull(i + 1) is NativeAd) 1 else 2
                    }
                }
            }
        }
        return Unit
    }
}
