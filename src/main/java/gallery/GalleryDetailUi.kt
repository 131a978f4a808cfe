/*
 * Shows the image held in the view model's selectedImageState with its format, size and
 * resolution, a line of original-file values parsed from its display name, and open, share and
 * delete buttons. Delete only raises a remembered flag. The AlertDialog after the column reads
 * that flag, clears it on dismiss, and hands it to ConfirmDeleteAction on OK.
 */
package gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compare2.ConfirmDeleteAction
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.imageconverter.viewmodel.MainViewModel
import compose.dynamic.ContentSymbols

/**
 * One result of the gallery (selectedImageState): its name, format, size and the values its file
 * name keeps of the original, with open, share and delete.
 */
@Composable
fun GalleryDetail(navController: NavController, viewModel: MediaViewModel, mainViewModel: MainViewModel) {
    val context = LocalContext.current
    // Collected as state, so a newly selected image recomposes the screen with it.
    val image = viewModel.selectedImageState.collectAsState().value
    val confirmDeleteDialogVisible = remember { mutableStateOf(false) }
    // Parsed again on every composition from the current display name.
    val metadata = viewModel.mediaManager.parseFileNameMetadata(image.displayName)
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(image.displayName, style = ContentSymbols.titleStyle)
        Text("${image.format}  ${image.getSizeWithUnit()}  ${image.getResolution()}", style = ContentSymbols.bodyStyle)
        // A lookup that yields null prints as the word null, so a name that keeps no original
        // values shows null in each slot.
        Text(
            "${metadata["ORIGINAL_TYPE"]}  ${metadata["ORIGINAL_SIZE"]}  ${metadata["ORIGINAL_WIDTH"]}x${metadata["ORIGINAL_HEIGHT"]}",
            style = ContentSymbols.noteStyle
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { mainViewModel.openFile(context, image) }) { Text("Open") }
            Button(onClick = { mainViewModel.shareFile(context, image) }) { Text("Share") }
            Button(onClick = { confirmDeleteDialogVisible.value = true }) { Text("Delete") }
        }
    }
    if (confirmDeleteDialogVisible.value) {
        AlertDialog(
            onDismissRequest = { confirmDeleteDialogVisible.value = false },
            confirmButton = {
                TextButton(ConfirmDeleteAction(viewModel, context, navController, confirmDeleteDialogVisible, mutableStateOf(image), 0)) { Text("OK") }
            },
            text = { Text("Delete?") }
        )
    }
}
