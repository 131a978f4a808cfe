/*
 * Picks which result screen to compose from switchId and passes it the same managers, preferences
 * and gallery state unchanged.
 */
package app.compare

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import app.album.CompressViewModel
import app.conversion.ConverterViewModel
import app.imageconverter.viewmodel.GalleryViewModel
import managers.DailyLimitManager
import managers.InAppReviewManager
import app.settings.prefs.SettingsPrefs
import app.compress.CompressResultUi.setupMainScreen
import app.screens.AppScreenContent

// 0 shows the screen for compressed images, anything else the one for converted images.
@Composable
internal fun ResultScreenContent(
    modifier: Modifier,
    navController: NavController,
    viewModel: ViewModel,
    uiState: GalleryViewModel,
    adManager: AdManager,
    billingManager: BillingManager,
    appSharePreference: SettingsPrefs,
    ratingManager: InAppReviewManager,
    dailyLimitManager: DailyLimitManager,
    switchId: Int
) {
    // The untyped viewModel is cast to the type the chosen screen expects. Passing a view model
    // that does not match the switchId throws ClassCastException during composition.
    when (switchId) {
        // uiState, a GalleryViewModel, reaches both screens in the same argument position.
        0 -> setupMainScreen(modifier, navController, viewModel as CompressViewModel, uiState, adManager, billingManager, appSharePreference, ratingManager, dailyLimitManager)
        else -> AppScreenContent(modifier, navController, viewModel as ConverterViewModel, uiState, adManager, billingManager, appSharePreference, ratingManager, dailyLimitManager)
    }
}
