/*
 * Shows the gallery's displayed images as a checkable list and deletes or shares the checked ones.
 * The selection lives only in this composable's remembered state, so it starts empty each time the
 * screen enters composition. Delete and Share both work on the same set.
 */
package app.imageconverter.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.misalio.imageconverter.data.dto.ImageData
import gallery.MediaViewModel

/**
 * Edit mode of the gallery: the current tab's files with check boxes; the selected ones are
 * deleted from the media store, or shared.
 */
@Composable
fun GalleryEditScreen(navController: NavController, galleryViewModel: MediaViewModel, mainViewModel: MainViewModel) {
    val context = LocalContext.current
    val images = galleryViewModel.displayedImagesState.collectAsState().value
    // The selection is held as a set, so checking the same image twice adds it only once.
    val selected = remember { mutableStateOf(emptySet<ImageData>()) }
    Column {
        Row {
            // Each checked image is deleted by its URI, with one call per image, and then the
            // screen pops back to the previous destination.
            Button(enabled = selected.value.isNotEmpty(), onClick = {
                selected.value.forEach { galleryViewModel.deleteImage(context, it.uri) }
                navController.popBackStack()
            }) { Text("Delete") }
            // Share leaves the screen and the selection as they are.
            Button(enabled = selected.value.isNotEmpty(), onClick = {
                mainViewModel.shareFiles(context, selected.value.toList())
            }) { Text("Share") }
        }
        LazyColumn {
            items(images) { image ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = image in selected.value,
                        onCheckedChange = { selected.value = if (it) selected.value + image else selected.value - image }
                    )
                    Text(image.displayName, Modifier.weight(1f))
                }
            }
        }
    }
}
