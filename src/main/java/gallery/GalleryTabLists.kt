/*
 * Lays out the gallery's tab lists through one private GalleryImageList. The converter and
 * photo-grid lists pass a row of filter chips as its filters slot, and the compressor list passes
 * an empty one. GalleryImageList places the filters first, then shows either an empty-state text
 * with a Start button or a lazy column of clickable rows giving each image's name and size.
 */
package gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ConverterSettings
import app.model.SizeFilter
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols

// The three tab lists of the results gallery (MediaScreenContent). premium and nativeAd are the
// slots of a native ad, which these lists don't show.

@Composable
fun ConverterImageList(
    modifier: Modifier?, images: List<ImageData>, filter: ConverterSettings, onFilterSelect: (Any?) -> Unit,
    onImageClick: (Any?) -> Unit, onStart: () -> Unit, premium: Boolean, nativeAd: NativeAd?
) {
    GalleryImageList(modifier, images, onImageClick, onStart) {
        // Chips come from every ConverterSettings entry, each labelled by its value; the tapped
        // entry goes back to onFilterSelect untyped.
        FilterChips(ConverterSettings.entries, filter, { it.value }, onFilterSelect)
    }
}

@Composable
fun CompressorImageList(
    modifier: Modifier?, images: List<ImageData>, onImageClick: (Any?) -> Unit, onStart: () -> Unit,
    premium: Boolean, nativeAd: NativeAd?
) {
    // The empty lambda leaves this list without a filter row.
    GalleryImageList(modifier, images, onImageClick, onStart) {}
}

@Composable
fun PhotoGridImageList(
    modifier: Modifier?, images: List<ImageData>, filter: SizeFilter, onFilterSelect: (Any?) -> Unit,
    onImageClick: (Any?) -> Unit, onStart: () -> Unit, premium: Boolean, nativeAd: NativeAd?
) {
    GalleryImageList(modifier, images, onImageClick, onStart) {
        FilterChips(SizeFilter.entries, filter, { it.value }, onFilterSelect)
    }
}

/**
 * A chip is selected when its entry equals selected under ==, so a selected value missing from
 * entries leaves every chip unselected.
 */
@Composable
private fun <T> FilterChips(entries: List<T>, selected: T, label: (T) -> String, onSelect: (Any?) -> Unit) {
    LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(entries) { entry ->
            FilterChip(selected = entry == selected, onClick = { onSelect(entry) }, label = { Text(label(entry)) })
        }
    }
}

@Composable
private fun GalleryImageList(
    modifier: Modifier?, images: List<ImageData>, onImageClick: (Any?) -> Unit, onStart: () -> Unit,
    filters: @Composable () -> Unit
) {
    // A null modifier falls back to the bare Modifier, and the 16 dp padding is appended after
    // whatever the caller passed.
    Column((modifier ?: Modifier).padding(16.dp)) {
        // Filters are drawn before the empty check, so a filter that leaves no images can still be
        // changed.
        filters()
        if (images.isEmpty()) {
            Text("No images", color = ContentColors.bodyText, style = ContentSymbols.bodyStyle)
            Button(onClick = onStart) { Text("Start") }
        } else {
            LazyColumn {
                // Each row takes clicks across its full width and reports the whole ImageData, not
                // an index.
                items(images) { image ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onImageClick(image) }.padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Weight 1f gives the name all the width the size text leaves, which keeps
                        // the size at the row's end.
                        Text(image.displayName, Modifier.weight(1f), color = ContentColors.bodyText, style = ContentSymbols.bodyStyle)
                        Text(image.getSizeWithUnit(), color = ContentColors.bodyText, style = ContentSymbols.bodyStyle)
                    }
                }
            }
        }
    }
}
