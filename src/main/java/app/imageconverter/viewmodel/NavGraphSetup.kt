/*
 * Builds the navigation graph as a function object. The constructor captures the view models,
 * managers and preferences, and invoke adds one composable destination per Screen route. Each
 * destination calls its screen function with some of those objects. Screens in the same flow
 * receive the same view model instance, so state written on one screen is what the next screen
 * reads.
 */
package app.imageconverter.viewmodel

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ads2.AdManager
import app.album.CompressViewModel
import app.billing.BillingManager
import app.camera.CameraViewModel
import app.conversion.ConverterViewModel
import gallery.MediaViewModel
import app.gallery2.GalleryViewModel as PhotoGridViewModel
import app.settings.prefs.SettingsPrefs
import app.navigation.Screen
import managers.DailyLimitManager
import managers.InAppReviewManager

/**
 * Registers every screen route of the app on the NavHost graph.
 */
class NavGraphSetup(
    val mainViewModel: MainViewModel,
    val navController: NavController,
    val isPremium: Boolean,
    val onAction: (Any?) -> Unit,
    val appSharePreference: SettingsPrefs,
    val ratingManager: InAppReviewManager,
    val adManager: AdManager,
    val billingManager: BillingManager,
    val galleryViewModel: MediaViewModel,
    val photoGridViewModel: PhotoGridViewModel,
    val converterViewModel: ConverterViewModel,
    val compressorViewModel: CompressViewModel,
    val dailyLimitManager: DailyLimitManager,
    val cameraViewModel: CameraViewModel
) : (NavGraphBuilder) -> Unit {

    /**
     * None of the destination lambdas reads its back stack entry, so no route carries arguments.
     * Data moves between screens only through the shared view models captured in this object.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Home is the only destination given isPremium. That value is the one captured at
        // construction and stays fixed for this graph; the other screens get billingManager
        // instead.
        navGraphBuilder.composable(Screen.HOME.route) {
            HomeScreen(
                mainViewModel,
                navController,
                isPremium,
                onAction,
                appSharePreference,
                ratingManager,
                adManager,
                billingManager
            )
        }
        // The gallery route, its three detail routes and the edit route all share
        // galleryViewModel, which is a MediaViewModel despite its name.
        navGraphBuilder.composable(Screen.GALLERY.route) {
            GalleryScreen(navController, galleryViewModel, mainViewModel, adManager, billingManager)
        }
        navGraphBuilder.composable(Screen.GALLERY_DETAIL_CONVERTER.route) {
            // Unlike the compressor and photo grid detail routes, the converter detail screen gets
            // no mainViewModel.
            GalleryDetailConverterScreen(
                navController,
                galleryViewModel,
                adManager,
                billingManager
            )
        }
        navGraphBuilder.composable(Screen.GALLERY_DETAIL_COMPRESSOR.route) {
            GalleryDetailCompressorScreen(navController, galleryViewModel, mainViewModel, adManager, billingManager)
        }
        navGraphBuilder.composable(Screen.GALLERY_DETAIL_PHOTO_GRID.route) {
            GalleryDetailPhotoGridScreen(navController, galleryViewModel, mainViewModel, adManager, billingManager)
        }
        navGraphBuilder.composable(Screen.GALLERY_EDIT.route) {
            GalleryEditScreen(navController, galleryViewModel, mainViewModel)
        }
        // The three photo grid routes share photoGridViewModel, the aliased
        // app.gallery2.GalleryViewModel, so all three screens work on one state.
        navGraphBuilder.composable(Screen.PHOTO_GRID.route) {
            PhotoGridScreen(
                navController,
                photoGridViewModel,
                mainViewModel,
                billingManager
            )
        }
        navGraphBuilder.composable(Screen.PHOTO_GRID_MERGE.route) {
            PhotoGridMergeScreen(
                navController,
                photoGridViewModel,
                billingManager,
                adManager
            )
        }
        navGraphBuilder.composable(Screen.PHOTO_GRID_RESULT.route) {
            PhotoGridResultScreen(
                navController,
                photoGridViewModel,
                adManager,
                billingManager
            )
        }
        // The converter flow shares converterViewModel: this route plus EDIT_IMAGE,
        // CONVERTER_RESULT and CONVERTER_COMPARE.
        navGraphBuilder.composable(Screen.CONVERTER.route) {
            ConverterScreen(
                navController,
                converterViewModel,
                mainViewModel,
                billingManager,
                adManager
            )
        }
        // The compressor flow shares compressorViewModel: this route plus IMAGE_COMPRESSOR,
        // COMPRESSOR_RESULT and COMPRESSOR_COMPARE.
        navGraphBuilder.composable(Screen.COMPRESSOR.route) {
            CompressorScreen(
                navController,
                compressorViewModel,
                mainViewModel,
                billingManager,
                adManager
            )
        }
        navGraphBuilder.composable(Screen.IMAGE_COMPRESSOR.route) {
            // Of all the destinations, only IMAGE_COMPRESSOR, EDIT_IMAGE and the two result
            // screens receive dailyLimitManager.
            ImageCompressorScreen(
                navController,
                compressorViewModel,
                billingManager,
                adManager,
                dailyLimitManager
            )
        }
        navGraphBuilder.composable(Screen.COMPRESSOR_RESULT.route) {
            // The two result screens take the widest set of dependencies. This includes
            // appSharePreference and ratingManager, which elsewhere only HOME receives, apart from
            // SETTINGS also getting the prefs.
            CompressorResultScreen(
                navController,
                compressorViewModel,
                mainViewModel,
                adManager,
                billingManager,
                appSharePreference,
                ratingManager,
                dailyLimitManager
            )
        }
        navGraphBuilder.composable(Screen.COMPRESSOR_COMPARE.route) {
            CompressorCompareScreen(
                navController,
                compressorViewModel,
                mainViewModel,
                adManager,
                billingManager
            )
        }
        navGraphBuilder.composable(Screen.EDIT_IMAGE.route) {
            EditImageScreen(
                navController,
                converterViewModel,
                billingManager,
                adManager,
                dailyLimitManager
            )
        }
        navGraphBuilder.composable(Screen.CONVERTER_RESULT.route) {
            ConverterResultScreen(
                navController,
                converterViewModel,
                mainViewModel,
                adManager,
                billingManager,
                appSharePreference,
                ratingManager,
                dailyLimitManager
            )
        }
        navGraphBuilder.composable(Screen.CONVERTER_COMPARE.route) {
            ConverterCompareScreen(
                navController,
                converterViewModel,
                mainViewModel,
                adManager,
                billingManager
            )
        }
        // Camera capture and its result share cameraViewModel; neither of them receives the ad or
        // billing managers.
        navGraphBuilder.composable(Screen.CAMERA.route) {
            CameraScreen(navController, cameraViewModel)
        }
        navGraphBuilder.composable(Screen.CAMERA_RESULT.route) {
            CameraResultScreen(navController, cameraViewModel, mainViewModel)
        }
        // Settings is the only destination that gets no view model.
        navGraphBuilder.composable(Screen.SETTINGS.route) {
            SettingsScreen(
                appSharePreference,
                billingManager,
                navController
            )
        }
    }
}
