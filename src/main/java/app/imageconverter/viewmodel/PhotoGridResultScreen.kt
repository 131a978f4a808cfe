/*
 * Shows the collage bitmap that the merge screen put into the photo grid view model's
 * thumbnailSizeState, with an editable file name. Save passes saveBitmap the typed name and the
 * collage converted to an Android bitmap, and only then runs NavigationAction kind 2.
 */
package app.imageconverter.viewmodel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.ads.ui.NavigationAction
import app.ads2.AdManager
import app.billing.BillingManager
import app.gallery2.GalleryViewModel as PhotoGridViewModel

/**
 * The captured collage with its name; Save writes it to DCIM/ImageConverter as a JPEG
 * (saveBitmap) and goes home (NavigationAction kind 2).
 */
@Composable
fun PhotoGridResultScreen(
    navController: NavController,
    photoGridViewModel: PhotoGridViewModel,
    adManager: AdManager,
    billingManager: BillingManager
) {
    val context = LocalContext.current
    val collage = photoGridViewModel.thumbnailSizeState.collectAsState().value
    // Remembered, so typed edits survive recomposition; the default name carries the epoch
    // milliseconds of the first composition.
    val fileName = remember { mutableStateOf("PhotoGrid_${System.currentTimeMillis()}") }
    // Starts hidden; the screen only hands it to NavigationAction and never shows a dialog itself.
    val dialogVisible = remember { mutableStateOf(false) }
    Column {
        Image(collage, "collage")
        TextField(fileName.value, { fileName.value = it })
        Button(onClick = {
            photoGridViewModel.saveBitmap(context, fileName.value, collage.asAndroidBitmap())
            NavigationAction(2, dialogVisible, navController)()
        }) { Text("Save") }
    }
}
