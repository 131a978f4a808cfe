package app.imageconverter.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import app.conversion.ConverterViewModel
import app.navigation.AppNavigator
import app.navigation.Screen

/**
 * The converter's picked images (the view model's sourceImages, set by the picker through
 * updateSelectedImages): count and total size, then on to EDIT_IMAGE where the format is chosen.
 * Glue: the first commit's selected-images content (app/ads/ui/ComposeLambda kind 1 and
 * ConvertScreenContent) needs list and bar composables that are not in the build.
 */
@Composable
fun ConverterScreen(
    navController: NavController,
    converterViewModel: ConverterViewModel,
    mainViewModel: MainViewModel,
    billingManager: BillingManager,
    adManager: AdManager
) {
    val images by converterViewModel.sourceImages.collectAsState()
    Column {
        Text("${images.size} · ${AppNavigator.formatFileSize(images.sumOf { it.size })}")
        images.forEach { Text(it.displayName) }
        Button(onClick = { navController.navigate(Screen.EDIT_IMAGE.route) }, enabled = images.isNotEmpty()) {
            Text("Next")
        }
    }
}
