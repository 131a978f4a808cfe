package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.billing.BillingManager
import app.settings.prefs.SettingsPrefs

/**
 * Recomposes the settings screen with the arguments it was created with. Moved out of
 * app/ui/actions/CollectorAction.kt, where the release merged it as kind 0.
 */
class SettingsScreenRestart(
    val first: SettingsPrefs,
    val second: BillingManager,
    val modifier: Modifier,
    val third: NavController,
    val flags: Int,
) : (Composer, Int) -> Unit {
    // ORs in bit 0 of the changed flags, which Compose reads as a forced recomposition of
    // the restarted call.
    override fun invoke(composer: Composer, changed: Int) {
        SettingsScreenUi.showSettingsContent(first, second, modifier, third, composer, flags or 1)
    }
}
