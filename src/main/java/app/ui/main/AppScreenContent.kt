/*
 * Builds the navigation host and the view models its screens use, then passes all of them to
 * NavGraphSetup as the graph builder. MainViewModel is fetched first because its repository goes
 * into the gallery, photo-grid, compressor and camera view models through factory lambdas, while
 * ConverterViewModel uses the default factory. A null modifier falls back to a plain Modifier.
 */
package app.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ads2.AdManager
import app.album.CompressViewModel
import app.billing.BillingManager
import app.camera.CameraViewModel
import app.conversion.ConverterViewModel
import app.imageconverter.viewmodel.MainViewModel
import app.imageconverter.viewmodel.NavGraphSetup
import app.navigation.Screen
import app.gallery2.GalleryViewModel as PhotoGridViewModel
import app.settings.prefs.SettingsPrefs
import gallery.MediaViewModel
import managers.DailyLimitManager
import managers.InAppReviewManager

/**
 * The app's screens: a NavHost that starts at HOME, with the graph NavGraphSetup builds. The view
 * models live as long as the activity, so the screens of one feature share theirs.
 */
@Composable
fun AppScreenContent(
    modifier: Modifier?,
    isPremium: Boolean,
    onAction: (Any?) -> Unit,
    appSharePreference: SettingsPrefs,
    billingManager: BillingManager,
    dailyLimitManager: DailyLimitManager,
    ratingManager: InAppReviewManager,
    adManager: AdManager
) {
    // rememberNavController keeps the same controller across recompositions, and NavGraphSetup
    // receives it so that its screens can navigate.
    val navController = rememberNavController()
    val mainViewModel: MainViewModel = viewModel()
    val repository = mainViewModel.repository
    // The factory lambda runs only when the owner's store has no MediaViewModel yet. Later calls
    // return the stored instance, so the repository is captured once.
    val galleryViewModel = viewModel { MediaViewModel(repository) }
    val photoGridViewModel = viewModel { PhotoGridViewModel(repository) }
    val converterViewModel: ConverterViewModel = viewModel()
    val compressorViewModel = viewModel { CompressViewModel(repository) }
    val cameraViewModel = viewModel { CameraViewModel(repository) }
    NavHost(
        navController,
        Screen.HOME.route,
        modifier ?: Modifier,
        builder = NavGraphSetup(
            mainViewModel, navController, isPremium, onAction, appSharePreference, ratingManager,
            adManager, billingManager, galleryViewModel, photoGridViewModel, converterViewModel,
            compressorViewModel, dailyLimitManager, cameraViewModel
        )
    )
}
