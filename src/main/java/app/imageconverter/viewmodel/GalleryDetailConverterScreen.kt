package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import gallery.GalleryDetail
import gallery.MediaViewModel

/**
 * Detail of the result picked in the gallery's Converter tab. NavGraphSetup passes no
 * MainViewModel here, so open and share go through the back stack entry's own one.
 */
@Composable
fun GalleryDetailConverterScreen(
    navController: NavController,
    galleryViewModel: MediaViewModel,
    adManager: AdManager,
    billingManager: BillingManager
) {
    GalleryDetail(navController, galleryViewModel, viewModel<MainViewModel>())
}
