package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.ads2.AdManager
import app.album.AlbumPickerParts
import app.album.CompressViewModel
import app.billing.BillingManager

/**
 * The compressor starts at the album picker (AlbumPickerParts.ShowMainScreen); its Next hands the
 * selection to the compressor's view model and opens IMAGE_COMPRESSOR (ImageOpenAction).
 */
@Composable
fun CompressorScreen(
    navController: NavController,
    compressorViewModel: CompressViewModel,
    mainViewModel: MainViewModel,
    billingManager: BillingManager,
    adManager: AdManager
) {
    val albumViewModel = pickerViewModel(mainViewModel)
    AlbumPickerParts.ShowMainScreen(navController, compressorViewModel, albumViewModel, billingManager, adManager, currentComposer, 0)
}
