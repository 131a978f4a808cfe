package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ads2.AdManager
import app.album.AlbumPickerParts
import app.billing.BillingManager
import app.conversion.ConverterViewModel

/**
 * The converter starts at the album picker (AlbumPickerParts.ShowMainScreen); its Next hands the
 * selection to the converter's view model (updateSelectedImages) and opens EDIT_IMAGE
 * (ImageOpenAction).
 */
@Composable
fun ConverterScreen(
    navController: NavController,
    converterViewModel: ConverterViewModel,
    mainViewModel: MainViewModel,
    billingManager: BillingManager,
    adManager: AdManager
) {
    val albumViewModel = pickerViewModel(mainViewModel)
    AlbumPickerParts.ShowMainScreen(navController, converterViewModel, albumViewModel, billingManager, adManager, currentComposer, 0)
}

/**
 * The picker's album view model for this route. The album it shows is the one the camera saves
 * into, MainViewModel.selectedAlbum.
 */
@Composable
internal fun pickerViewModel(mainViewModel: MainViewModel): GalleryViewModel {
    val albumViewModel = viewModel { GalleryViewModel(mainViewModel.repository) }
    LaunchedEffect(albumViewModel) { albumViewModel.album.collect { mainViewModel.selectedAlbum.value = it } }
    return albumViewModel
}
