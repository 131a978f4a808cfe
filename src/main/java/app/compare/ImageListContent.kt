/*
 * Fills a lazy list scope for a result screen with a stats header, a title item and then the
 * output images, either as grid rows or as single items. A native ad is mixed in when ads are
 * shown. The first constructor sets mode 0 for the compressor screen and the second sets mode 1
 * for the converter screen. invoke must receive the list scope as its argument. In mode 0 the
 * listed images are the compressed ones from secondaryImages, and in mode 1 they are the converted
 * ones from primaryImages.
 */
package app.compare

import J0.a1_2
import J0.d0_2
import J0.j0_2
import ads.AdSettings
import androidx.lifecycle.l0_2
import com.google.android.gms.ads.nativead.NativeAd
import compressor.CompressorViewModel
import app.conversion.ConverterViewModel
import convertresult.ConvertResultItems
import convertresult.ConvertedImageRow
import d3.C_2
import imagelist.ConvertedImageListItem
import imagelist.ImageListItem
import j9.A_2

class ImageListContent : w9.c_2<Any?, Any?> {
    /**
     * Set only by the chosen constructor; invoke casts viewModel and the image states according to
     * this value.
     */
    val mode: Int
    val primaryImages: a1_2<*>
    val secondaryImages: a1_2<*>
    val primaryTotalSize: j0_2
    val secondaryTotalSize: j0_2
    val nativeAdState: d0_2<*>
    val isPurchased: a1_2<*>
    val isInGrid: d0_2<*>
    val viewModel: l0_2
    val navController: C_2

    constructor(
        selectedImages: d0_2<*>,
        compressedImages: d0_2<*>,
        selectedImagesTotalSize: j0_2,
        compressedImagesTotalSize: j0_2,
        nativeAdState: d0_2<*>,
        isPurchased: d0_2<*>,
        isInGrid: d0_2<*>,
        viewModel: CompressorViewModel,
        navController: C_2
    ) {
        mode = 0
        this.primaryImages = selectedImages
        this.secondaryImages = compressedImages
        this.primaryTotalSize = selectedImagesTotalSize
        this.secondaryTotalSize = compressedImagesTotalSize
        this.nativeAdState = nativeAdState
        this.isPurchased = isPurchased
        this.isInGrid = isInGrid
        this.viewModel = viewModel
        this.navController = navController
    }

    /**
     * Stores converted images as primary but the selected total as primaryTotalSize and the
     * converted total as secondaryTotalSize. ImageStatsHeader's converter constructor is called
     * with the same order.
     */
    constructor(
        convertedImages: d0_2<*>,
        selectedImagesTotalSize: j0_2,
        selectedImages: d0_2<*>,
        convertedImagesTotalSize: j0_2,
        nativeAdState: d0_2<*>,
        isPurchased: d0_2<*>,
        isInGrid: d0_2<*>,
        viewModel: ConverterViewModel,
        navController: C_2
    ) {
        mode = 1
        this.primaryImages = convertedImages
        this.primaryTotalSize = selectedImagesTotalSize
        this.secondaryImages = selectedImages
        this.secondaryTotalSize = convertedImagesTotalSize
        this.nativeAdState = nativeAdState
        this.isPurchased = isPurchased
        this.isInGrid = isInGrid
        this.viewModel = viewModel
        this.navController = navController
    }

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = o as u0.i_2
                val selectedImages = primaryImages as d0_2<*>
                val compressedImages = secondaryImages as d0_2<*>
                val statsHeader = ImageStatsHeader(selectedImages, compressedImages, primaryTotalSize, secondaryTotalSize)
                u0.i_2.h(scope, R0.a_2(503609851, statsHeader, true))
                u0.i_2.h(scope, CompressResultItems.titleItem)
                // isPurchased must hold a non-null Boolean here and in the row split below, or its
                // cast throws.
                val items = ArrayList<Any?>()
                items.addAll(secondaryImages.value as List<*>)
                // The native ad goes in as the second item unless ads are off.
                if (!(isPurchased.value as Boolean) && !AdSettings.isAdFree()) {
                    // With ads shown, images [a, b, c] plus an ad become [a, ad, b, c], and an
                    // empty list gets the ad as its only item. A null ad leaves the list as it is.
                    val nativeAd = nativeAdState.value as NativeAd?
                    if (nativeAd != null) {
                        if (1 <= items.size) {
                            items.add(1, nativeAd)
                        } else {
                            items.add(nativeAd)
                        }
                    }
                }
                // The split depends only on the item count and the two ad flags, not on whether an
                // ad was actually inserted. A single item goes through the plain split with 3.
                val rows = ArrayList<Any?>()
                // With an ad the first row holds two items, all other rows three.
                if (!items.isEmpty() && items.size > 1 && !(isPurchased.value as Boolean) && !AdSettings.isAdFree()) {
                    rows.add(k9.l_2.L0(items, 2))
                    rows.addAll(k9.l_2.n0(k9.l_2.q0(items, 2) as Iterable<*>, 3))
                } else {
                    rows.addAll(k9.l_2.n0(items, 3))
                }
                val inGrid = isInGrid.value as Boolean
                val compressorViewModel = viewModel as CompressorViewModel
                // Grid mode passes the row count to scope.i and list mode passes the item count,
                // so an ad takes a slot in either layout.
                if (inGrid) {
                    val count = rows.size
                    val rowKey = A0.g_2(rows, 9)
                    // rows is passed twice. ImageRowContent reads one copy by index and the other
                    // for its last-row check, so both must be the same list.
                    val rowContent = ImageRowContent(rows, rows, compressorViewModel, navController, compressedImages)
                    scope.i(count, rowKey, R0.a_2(-1091073711, rowContent, true))
                } else {
                    val count = items.size
                    val itemKey = A0.g_2(items, 10)
                    val itemContent = ImageListItem(items, compressorViewModel, navController, 1)
                    scope.i(count, itemKey, R0.a_2(-1091073711, itemContent, true))
                }
                return A_2.a
            }
            else -> {
                val scope = o as u0.i_2
                val convertedImages = primaryImages as d0_2<*>
                val selectedImages = secondaryImages as d0_2<*>
                val statsHeader = ImageStatsHeader(convertedImages, primaryTotalSize, selectedImages, secondaryTotalSize)
                u0.i_2.h(scope, R0.a_2(-1762246800, statsHeader, true))
                u0.i_2.h(scope, ConvertResultItems.titleItem)
                val items = ArrayList<Any?>()
                items.addAll(primaryImages.value as List<*>)
                // The native ad goes in as the second item unless ads are off.
                if (!(isPurchased.value as Boolean) && !AdSettings.isAdFree()) {
                    val nativeAd = nativeAdState.value as NativeAd?
                    if (nativeAd != null) {
                        if (1 <= items.size) {
                            items.add(1, nativeAd)
                        } else {
                            items.add(nativeAd)
                        }
                    }
                }
                // The converter branch passes 2 to n0 where the compressor branch passes 3, and it
                // builds no separate first row for the ad.
                val rows = k9.l_2.n0(items, 2)
                val inGrid = isInGrid.value as Boolean
                val converterViewModel = viewModel as ConverterViewModel
                if (inGrid) {
                    val count = rows.size
                    val rowKey = A0.g_2(rows, 13)
                    // ConvertedImageRow receives both image states and the rows twice, as the
                    // compressor grid does.
                    val rowContent = ConvertedImageRow(rows, rows, selectedImages, convertedImages, converterViewModel, navController)
                    scope.i(count, rowKey, R0.a_2(-1091073711, rowContent, true))
                } else {
                    val count = items.size
                    val itemKey = A0.g_2(items, 14)
                    val itemContent = ConvertedImageListItem(items, selectedImages, converterViewModel, navController)
                    scope.i(count, itemKey, R0.a_2(-1091073711, itemContent, true))
                }
                return A_2.a
            }
        }
    }
}
