/*
 * Bundles the nine values the main screen needs into one object whose composable invoke() renders
 * MainScreenContent with them, so the screen can be stored and called later.
 */
package ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads2.AdManager
import app.billing.BillingManager
import managers.InAppReviewManager
import app.imageconverter.viewmodel.GalleryViewModel
import app.settings.prefs.SettingsPrefs
import app.ui.main.MainScreenContent
import d3.C_2

class DialogsHost(
    private val composition: Modifier,
    private val adManagerHolder: GalleryViewModel?,
    private val appShareState: C_2,
    private val isRatingEnabled: Boolean,
    private val onDismiss: Function1<Boolean, Unit>,
    private val appSharePreference: SettingsPrefs,
    private val ratingManager: InAppReviewManager,
    private val adManager: AdManager,
    private val billingManager: BillingManager
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must stay aligned with MainScreenContent's
        // parameters; adManagerHolder may be null and is forwarded unchanged.
        MainScreenContent(
            composition,
            adManagerHolder,
            appShareState,
            isRatingEnabled,
            onDismiss,
            appSharePreference,
            ratingManager,
            adManager,
            billingManager
        )
    }
}
