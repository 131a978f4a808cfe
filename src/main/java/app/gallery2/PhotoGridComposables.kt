/*
 * Shows the first two selected images stacked in a full-size column, each filling the width in a
 * 2:1 box with crop scaling and 8dp between them. SelectedImagesPreview opens a restart group on
 * the passed Composer and lays the column out inside composeWith. It then closes the group and
 * registers a lambda that calls itself again with the same list.
 */
package app.gallery2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui3.composeWith
import coil.compose.AsyncImage
import com.misalio.imageconverter.data.dto.ImageData

/**
 * App composables moved verbatim out of w4/ComposeHelpers.kt (photo grid: preview of the selected images).
 * pa.b_2.a (SharedComposablesUi.showUriImage) is the Coil AsyncImage it wraps.
 */
object PhotoGridComposables {
        @JvmStatic
        fun SelectedImagesPreview(modifier: Modifier?, selectedImages: List<*>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1667858357)
            val companion = Modifier
            // getOrNull gives null when the list holds fewer than two items, so that slot gets a
            // null uri and description. An element that is not ImageData makes the cast throw
            // ClassCastException.
            val first = selectedImages.getOrNull(0) as ImageData?
            val second = selectedImages.getOrNull(1) as ImageData?
            // A full-size column: the two images share the height, 8dp apart.
            composeWith(composer, 0) {
                Column(Modifier.fillMaxSize()) {
                    AsyncImage(TemplateLayouts.softwareImage(first?.uri), first?.displayName, Modifier.fillMaxWidth(1.0f).aspectRatio(2.0f), contentScale = ContentScale.Crop)
                    Spacer(Modifier.height(8f.dp))
                    AsyncImage(TemplateLayouts.softwareImage(second?.uri), second?.displayName, Modifier.fillMaxWidth(1.0f).aspectRatio(2.0f), contentScale = ContentScale.Crop)
                }
            }
            // On recomposition the function runs again with the same list and with the changed
            // bits ORed with 1.
            composer.endRestartGroup()?.updateScope { c, _ -> SelectedImagesPreview(companion, selectedImages, c, changed or 1) }
        }
}
