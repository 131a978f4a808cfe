/*
 * Lays out a details column for a compared image as a Compose lambda object that takes the
 * scaffold padding. A row puts two info entries side by side: the first is built from a metadata
 * map and the second from the current ImageData. Below the row come an info card and a read-only
 * name field for that same image, and last a native ad card. Because currentImage, adHidden and
 * nativeAdState are read through .value during composition, a change to any of them redraws the
 * column.
 */
package app.compare2

import B.O
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nativead.NativeAdCard
import app.ui.LabeledText
import app.ui.compose.showImageInfoRow
import app.ui.image.ImageInfoCard
import app.ui.theme.DetailColor
import app.ui.theme.ScreenBackground
import app.navigation.AppNavigator.formatFileSize
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import o0.E0_2

class CompareInfoContent(
    private val scrollState: E0_2,
    private val nativeAdState: MutableState<NativeAd?>,
    private val metadata: Map<String, Any?>,
    private val imageIndex: Int,
    private val currentImage: MutableState<ImageData>,
    private val adHidden: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).O(scrollState).background(ScreenBackground),
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                // Width and height are read untyped and dropped into the string as they are, so
                // 1920 and 1080 give the resolution text "1920x1080".
                val originalWidth = metadata["ORIGINAL_WIDTH"]
                val originalHeight = metadata["ORIGINAL_HEIGHT"]
                // The size is only formatted when it is a non-empty string of digits.
                var sizeText: String? = (metadata["ORIGINAL_SIZE"] as String?)?.let { rawSize ->
                    if (rawSize.all { it.isDigit() } && rawSize.isNotEmpty()) rawSize else null
                }?.toLongOrNull()?.let { sizeInLong ->
                    formatFileSize(sizeInLong)
                }
                // fileSize falls back to "-" when sizeText is null. For example, "2048" becomes
                // formatFileSize(2048), while "12a", an empty string, or a digit string too long
                // for a Long all end up as "-".
                showImageInfoRow(
                    Modifier.weight(1f),
                    stringResource(2131886462),
                    1,
                    resolution = "${originalWidth}x$originalHeight",
                    fileSize = sizeText ?: "-",
                )

                // Both entries take weight 1f, so they split the row's width equally; only this
                // second entry also receives imageIndex.
                showImageInfoRow(
                    Modifier.weight(1f),
                    stringResource(2131886375),
                    1,
                    resolution = currentImage.value.resolution,
                    fileSize = currentImage.value.sizeWithUnit,
                    imageIndex,
                )
            }
            Spacer(Modifier.height(16.dp))

            ImageInfoCard(
                Modifier.fillMaxWidth(),
                imageData = currentImage.value,
                textColor = DetailColor,
            )
            Spacer(Modifier.height(16.dp))
            LabeledText(
                Modifier.padding(horizontal = 16.dp),
                stringResource(2131886406),
                currentImage.value.displayName,
                editable = false,
            )
            Spacer(Modifier.height(16.dp))

            // The ad card appears only when ads are not hidden and a NativeAd has already been
            // stored; until then nothing takes its place in the column.
            if (!adHidden.value) {
                nativeAdState.value?.let {
                    NativeAdCard(
                        it,
                        Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        true,
                    )
                }
            }
        }
    }
}
