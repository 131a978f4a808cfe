/*
 * Draws the header above a result list. Mode 0, from the compressor constructor, lays out two
 * stats cards side by side, one for the selected images and one for the compressed ones. Each card
 * shows its image count, the first image's resolution or "Unknown" and a formatted size, and the
 * compressed card also carries a score. Mode 1, from the converter constructor, shows a spacer and
 * one conversion card with the converted count, both sizes and the first image's format on each
 * side. Both modes end with the same title text.
 */
package app.compare

import G0.l1_2
import J0.a1_2
import J0.d0_2
import J0.j0_2
import J0.q_2
import com.misalio.imageconverter.data.dto.ImageData
import components.ResultComponents
import j9.A_2
import t0.Q_2
import t0.T_2
import theme.TextStyles
import app.navigation.AppNavigator

class ImageStatsHeader : w9.f_2<Any?, Any?, Any?, Any?> {
    val mode: Int
    val primaryImages: a1_2<*>
    val secondaryImages: a1_2<*>
    val primaryTotalSize: j0_2
    val secondaryTotalSize: j0_2

    constructor(selectedImages: d0_2<*>, compressedImages: d0_2<*>, selectedImagesTotalSize: j0_2, compressedImagesTotalSize: j0_2) {
        mode = 0
        primaryImages = selectedImages
        this.secondaryImages = compressedImages
        this.primaryTotalSize = selectedImagesTotalSize
        secondaryTotalSize = compressedImagesTotalSize
    }

    /**
     * Takes converted images first but the selected total second, so in this mode primaryImages
     * and primaryTotalSize refer to different lists.
     */
    constructor(convertedImages: d0_2<*>, selectedImagesTotalSize: j0_2, selectedImages: d0_2<*>, convertedImagesTotalSize: j0_2) {
        mode = 1
        primaryImages = convertedImages
        this.primaryTotalSize = selectedImagesTotalSize
        this.secondaryImages = selectedImages
        secondaryTotalSize = convertedImagesTotalSize
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (this.mode) {
            0 -> {
                val composer = o1 as q_2
                val changed = (o2 as Number).toInt()
                // Both modes apply the same check on changed and composer.D(). Only when it passes
                // is composer.S() called instead of drawing.
                if ((changed and 0x51) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val selectedImages = primaryImages
                    // When a first-image value is null, the resolution shown falls back to
                    // "Unknown".
                    val firstSelected = k9.l_2.v0(selectedImages.value as List<*>) as ImageData?
                    val compressedImages = this.secondaryImages
                    val firstCompressed = k9.l_2.v0(compressedImages.value as List<*>) as ImageData?
                    val modifier = V0.m_2.c
                    val measurePolicy = Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = V0.a_2.d(composer, modifier)
                    val nodeFactory = u1.i_2.b
                    if (composer.a !is J0.e_2<*>) {
                        J0.d_2.M()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, measurePolicy, u1.i_2.f)
                    J0.d_2.Z(composer, localMap, u1.i_2.e)
                    val setKeyHash = u1.i_2.i
                    if (composer.O || composer.N() != keyHash) {
                        com.mbridge.msdk.activity.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, materialized, u1.i_2.c)
                    val rowScope = T_2.a
                    val selectedTotal = this.primaryTotalSize
                    val selectedSize = selectedTotal.h()
                    // The score computed next is not clamped. If selectedTotal.h() is 1000000 and
                    // compressedTotal.h() is 420000, 420000 * 5.0 / 1000000 = 2.1 rounds up to 3.
                    // Equal totals give 5, and a compressed total half again as large gives 7.5,
                    // rounded up to 8. A zero selected total makes the quotient Infinity, which
                    // toInt turns into Int.MAX_VALUE. When both totals are zero the result is NaN,
                    // which becomes 0.
                    val compressedTotal = secondaryTotalSize
                    // Score from 0 to 5 relative to the original total size.
                    val score = Math.ceil(compressedTotal.h() * 5.0 / selectedSize).toInt()
                    val selectedLabel = u8.f_2.f(2131886462, composer)
                    val selectedCount = (selectedImages.value as List<*>).size
                    val selectedResolution = firstSelected?.resolution ?: "Unknown"
                    val selectedSizeText = AppNavigator.formatFileSize(selectedTotal.h())
                    // Only the compressed card receives the score; the selected card passes 0 in
                    // that position.
                    ResultComponents.imageStatsCard(T_2.a(rowScope, modifier, 1.0f), selectedLabel, selectedCount, selectedResolution, selectedSizeText, 0, composer, 0, 32)
                    val compressedLabel = u8.f_2.f(2131886375, composer)
                    val compressedCount = (compressedImages.value as List<*>).size
                    val compressedResolution = firstCompressed?.resolution ?: "Unknown"
                    val compressedSizeText = AppNavigator.formatFileSize(compressedTotal.h())
                    ResultComponents.imageStatsCard(T_2.a(rowScope, modifier, 1.0f), compressedLabel, compressedCount, compressedResolution, compressedSizeText, score, composer, 0, 0)
                    composer.q(true)
                    l1_2.b(M6.e_2.e(modifier, 16f, composer, 2131886508, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, TextStyles.title, composer, 0, 1572864, 65534)
                }
                return A_2.a
            }
            else -> {
                val composer = o1 as q_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = V0.m_2.c
                    val padding = 16f
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, padding))
                    val convertedImages = primaryImages
                    val convertedCount = (convertedImages.value as List<*>).size
                    // Because of the converter constructor's argument order, the selected size
                    // comes from primaryTotalSize and the selected format from the first of
                    // secondaryImages. The count and the converted format come from primaryImages.
                    val selectedSizeText = AppNavigator.formatFileSize(this.primaryTotalSize.h())
                    val firstSelected = k9.l_2.v0(this.secondaryImages.value as List<*>) as ImageData?
                    val selectedFormat = firstSelected?.format ?: ""
                    val convertedSizeText = AppNavigator.formatFileSize(secondaryTotalSize.h())
                    // When either first-image value is null, the format shown is an empty string.
                    val firstConverted = k9.l_2.v0(convertedImages.value as List<*>) as ImageData?
                    val convertedFormat = firstConverted?.format ?: ""
                    ResultComponents.conversionStatsCard(androidx.compose.foundation.layout.a_2.k(modifier, padding, 0.0f, padding, 0.0f, 10), convertedCount, selectedSizeText, selectedFormat, convertedSizeText,
                            convertedFormat, composer, 6)
                    // The title uses the same 16f padding value as the spacer and the card
                    // margins.
                    l1_2.b(M6.e_2.e(modifier, padding, composer, 2131886508, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, TextStyles.title, composer, 0, 1572864, 65534)
                }
                return A_2.a
            }
        }
    }
}
