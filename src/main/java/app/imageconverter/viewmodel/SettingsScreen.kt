/*
 * Forwards to SettingsScreenUi.showSettingsContent with the prefs, billing manager, NavController,
 * a bare Modifier, the current composer and changed flags of 0, so the callee compares its
 * arguments itself.
 */
package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.billing.BillingManager
import app.settings.SettingsScreenUi
import app.settings.prefs.SettingsPrefs

/** Route SETTINGS: the Compose settings screen. */
@Composable
fun SettingsScreen(appSharePreference: SettingsPrefs, billingManager: BillingManager, navController: NavController) {
    SettingsScreenUi.showSettingsContent(appSharePreference, billingManager, Modifier, navController, currentComposer, 0)
}
