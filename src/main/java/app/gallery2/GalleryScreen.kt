/*
 * Renders the gallery screen from state passed in by the caller: a column holding an optional ad
 * banner, a header for the current album, a centered caption, and either the image grid or a
 * permission message. After the column, two bottom sheets are hosted, one driven by
 * expandSheetState and one by collapseSheetState. The header's sheet launchers target those same
 * two states and share coroutineScope. selectedImages is shared by the grid's selection callbacks
 * and both sheet slots, so a selection made in the grid is visible to the sheets. Reading each
 * MutableState's value during composition makes the screen recompose when that state changes.
 */
package app.gallery2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ads.AdBanner
import app.album.AlbumActionLambda
import app.album.ImageInfoSlot
import app.album.ImageSelectionCallbacks
import app.bottomsheet.SheetHost
import app.components.ContentSlot
import app.config.AdPolicy
import app.imageconverter.ui.SheetLauncher
import app.media.MediaSource
import app.navigation.ScreenNavigator
import app.res.getFormattedStringResource
import app.sheet.ViewportState
import app.ui.actions.ContextActions
import app.ui.actions.NavigationActions
import app.ui.listener.ActionLambda
import app.ui3.ImageGrid
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols
import kotlinx.coroutines.CoroutineScope

class GalleryScreen(
    val expandSheetState: ViewportState,
    val collapseSheetState: ViewportState,
    val albumState: MutableState<Album>,
    val permissionGranted: MutableState<Boolean>,
    val imageLoader: ScreenNavigator,
    val coroutineScope: CoroutineScope,
    val selectionMode: MutableState<Boolean>,
    val multiSelectEnabled: MutableState<Boolean>,
    val selectedImages: MutableState<List<ImageData>>,
    val viewModel: GalleryViewModel,
    val context: Context,
    val photoGridMode: MutableState<Any?>,
    val navigator: MediaSource,
    val folderSelection: MutableState<Any?>,
) {
    /**
     * Because this is an operator, an instance can be called like a composable function with the
     * scaffold's inner padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before the background, so the background fills only the area inside
        // the padding.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(ContentColors.screenBackground, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner shows only when permission is missing and the app is not ad-free. For
            // example, granted=false and isAdFree()=false shows it, and granting permission
            // removes it on the next recomposition.
            if (!permissionGranted.value && !AdPolicy.isAdFree()) {
                AdBanner(null)
            }
            // The title is the current album's bucketName, so replacing albumState.value updates
            // the header.
            ContentSlot.Header(
                Modifier,
                albumState.value.bucketName,
                NavigationActions(imageLoader, 24),
                SheetLauncher(coroutineScope, collapseSheetState, 9),
                SheetLauncher(coroutineScope, expandSheetState, 10),
            )
            Text(
                text = getFormattedStringResource(2131886465, arrayOf(6)),
                modifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 16.dp),
                color = ContentColors.bodyText,
                textAlign = TextAlign.Center,
                style = ContentSymbols.bodyStyle,
            )
            // The grid is built only when permissionGranted is true. The selection is passed as a set,
            // rebuilt from the list on every recomposition.
            if (permissionGranted.value) {
                // remember has no keys, so the callbacks object is created once and keeps the
                // selectedImages state it captured on first composition.
                ImageGrid(
                    null,
                    albumState.value.images,
                    ActionLambda(8, viewModel, imageLoader),
                    selectedImages.value.toSet(),
                    remember { ImageSelectionCallbacks(selectedImages, 28) },
                    multiSelectEnabled.value,
                    ContextActions(context, 6),
                )
            } else {
                // This message is a literal string, unlike the caption above it, which comes from
                // a resource.
                Text(text = "Permission is required to access images.")
            }
        }
        // The sheets sit outside the Column and are not laid out with it; this one receives
        // expandSheetState and the shared selection.
        SheetHost.Sheet(
            ImageInfoSlot(photoGridMode, albumState, navigator, coroutineScope, selectedImages, expandSheetState, 2),
            483,
            expandSheetState,
        )
        // The album-action sheet pairs collapseSheetState with folderSelection and the same
        // selectedImages list.
        SheetHost.Sheet(
            AlbumActionLambda(folderSelection, navigator, coroutineScope, selectedImages, collapseSheetState, 2),
            434,
            collapseSheetState,
        )
    }
}
