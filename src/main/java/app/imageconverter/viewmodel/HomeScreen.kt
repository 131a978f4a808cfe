package app.imageconverter.viewmodel

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import app.navigation.Screen
import app.settings.prefs.SettingsPrefs
import app.ui.actions.SettingsActions
import com.misalio.imageconverter.R
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols
import managers.InAppReviewManager
import ui.dialogs.AdShowAction

/**
 * The home screen: the feature buttons, the settings icon and the app settings entry. The first
 * commit's home content (app.ui.main.MainScreenContent with ConversionOptionsGrid/
 * ConversionOptionsList) is in no file; its buttons are ConversionAction = ui.dialogs.AdShowAction
 * kinds 0-7, which show the interstitial first and then open the feature, and its settings icon is
 * app.imageinfo.ui.NativeAdIndicator (ic_settings).
 */
@Composable
fun HomeScreen(
    mainViewModel: MainViewModel,
    navController: NavController,
    isPremium: Boolean,
    onAction: (Any?) -> Unit,
    appSharePreference: SettingsPrefs,
    ratingManager: InAppReviewManager,
    adManager: AdManager,
    billingManager: BillingManager
) {
    val activity = LocalContext.current as Activity
    Column(
        Modifier.fillMaxSize().background(ContentColors.screenBackground).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(activity.getString(R.string.app_name), Modifier.weight(1f), style = ContentSymbols.titleStyle)
            Image(
                painterResource(R.drawable.ic_settings), "Settings",
                Modifier.clickable { navController.navigate(Screen.SETTINGS.route) }
            )
        }
        // AdShowAction kinds: 0 photo grid, 1 camera, 2 compressor, 3 converter, 4 gallery.
        for ((label, kind) in listOf("Convert" to 3, "Compress" to 2, "Photo grid" to 0, "Camera" to 1, "Gallery" to 4)) {
            Button({ AdShowAction(adManager, activity, navController, kind)() }, Modifier.fillMaxWidth()) {
                Text(label)
            }
        }
        // The View settings screen (SettingActivity), as the first commit opens it: SettingsActions kind 8.
        Button({ SettingsActions(activity, 8)() }, Modifier.fillMaxWidth()) { Text("App settings") }
    }
}
