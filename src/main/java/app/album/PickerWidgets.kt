package app.album

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.imageconverter.ui.PanelState
import app.model.MediaType
import com.misalio.imageconverter.R
import com.misalio.imageconverter.data.dto.Album
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols

// Small picker widgets the first commit names but does not have (AlbumTopBar, MediaTypeSelector,
// SheetHost, AlbumPicker, the free-limit and permission dialogs).

/** The state of one of the picker's bottom sheets; it starts collapsed. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberSheetState(): AnchoredDraggableState<PanelState> = remember {
    AnchoredDraggableState(
        PanelState.Collapsed, DraggableAnchors { PanelState.Expanded at 0f; PanelState.Collapsed at 1f },
        { it / 2 }, { 0f }, tween(), exponentialDecay(), { true }
    )
}

/** Shows a sheet's content, height dp tall at the bottom of the screen, while it is expanded. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SheetHost(content: @Composable () -> Unit, height: Int, state: AnchoredDraggableState<PanelState>) {
    if (state.targetValue == PanelState.Expanded) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Box(Modifier.fillMaxWidth().height(height.dp).background(ContentColors.surface)) { content() }
        }
    }
}

/** Top bar: back, the album's name (opens the album sheet) and the sort button. */
@Composable
fun AlbumTopBar(modifier: Modifier, title: String, onBack: () -> Unit, onSort: () -> Unit, onAlbums: () -> Unit) {
    Row(modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.back), Modifier.clickable(onClick = onBack), ContentColors.bodyText, style = ContentSymbols.bodyStyle)
        Row(Modifier.weight(1f).clickable(onClick = onAlbums), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.padding(horizontal = 8.dp), ContentColors.bodyText, style = ContentSymbols.titleStyle)
            Image(painterResource(R.drawable.ic_expand), null)
        }
        Text(stringResource(R.string.sort_by), Modifier.clickable(onClick = onSort), ContentColors.primary, style = ContentSymbols.bodyStyle)
    }
}

/** The media tabs above the grid (images only). */
@Composable
fun MediaTypeSelector(selected: MediaType, onSelect: (Any?) -> Any?) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        for (type in MediaType.entries) {
            Text(type.name, Modifier.clickable { onSelect(type) },
                if (type == selected) ContentColors.primary else ContentColors.unselected, style = ContentSymbols.bodyStyle)
        }
    }
}

/** The album sheet's list: one row per album with its image count; a tap picks it. */
@Composable
fun AlbumPicker(modifier: Modifier?, albums: List<Album>, selected: Album, onSelect: (Any?) -> Unit, onClose: () -> Unit) {
    Column(modifier ?: Modifier) {
        Text(stringResource(R.string.cancel), Modifier.padding(16.dp).clickable(onClick = onClose), ContentColors.primary)
        LazyColumn {
            items(albums) { album ->
                Text(
                    "${album.bucketName} (${album.images.size})",
                    Modifier.fillMaxWidth().clickable { onSelect(album) }.padding(16.dp),
                    if (album.bucketId == selected.bucketId) ContentColors.primary else ContentColors.bodyText,
                    style = ContentSymbols.bodyStyle
                )
            }
        }
    }
}

/** The free-limit dialog: watch a rewarded ad, or open the store. */
@Composable
fun LimitDialog(onDismiss: () -> Any?, title: String, message: String, onStore: () -> Any?, onWatchAd: () -> Any?) {
    AlertDialog(
        { onDismiss() },
        confirmButton = { TextButton({ onWatchAd() }) { Text(stringResource(R.string.watch_video)) } },
        dismissButton = { TextButton({ onStore() }) { Text("Premium") } },
        title = { Text(title) },
        text = { Text(message) }
    )
}

/** Permission denied: go back, or open the app's settings to allow it. */
@Composable
fun PermissionDeniedDialog(message: String, onBack: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onBack,
        confirmButton = {
            TextButton({
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onBack) { Text(stringResource(R.string.back)) } },
        text = { Text(message) }
    )
}
