/*
 * Shows a gallery result through the shared GalleryDetail composable, handing it this route's
 * navigation controller, gallery view model and main view model.
 */
package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import gallery.GalleryDetail
import gallery.MediaViewModel

/**
 * Detail of the result picked in the gallery's Compressor tab.
 */
@Composable
fun GalleryDetailCompressorScreen(
    navController: NavController,
    galleryViewModel: MediaViewModel,
    mainViewModel: MainViewModel,
    adManager: AdManager,
    billingManager: BillingManager
) {
    GalleryDetail(navController, galleryViewModel, mainViewModel)
}
