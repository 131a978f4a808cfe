package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.album.AlbumPickerParts
import app.billing.BillingManager
import app.gallery2.GalleryViewModel as PhotoGridViewModel
import com.misalio.imageconverter.ImageConverterApplication

/**
 * The photo grid starts at the album picker, as the converter and the compressor do; its Next puts
 * the selection into the photo grid's albumsFlow and opens PHOTO_GRID_MERGE (ImageOpenAction).
 * NavGraphSetup hands this route no AdManager, so the picker gets the Application's.
 */
@Composable
fun PhotoGridScreen(
    navController: NavController,
    photoGridViewModel: PhotoGridViewModel,
    mainViewModel: MainViewModel,
    billingManager: BillingManager
) {
    val adManager = (LocalContext.current.applicationContext as ImageConverterApplication).adManager
    val albumViewModel = pickerViewModel(mainViewModel)
    AlbumPickerParts.ShowMainScreen(navController, photoGridViewModel, albumViewModel, billingManager, adManager, currentComposer, 0)
}
