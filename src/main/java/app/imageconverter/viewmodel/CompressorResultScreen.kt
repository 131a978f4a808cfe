package app.imageconverter.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.ads.ui.NavigationAction
import app.ads2.AdManager
import app.album.CompressViewModel
import app.album.saveSingleImage
import app.billing.BillingManager
import app.navigation.AppNavigator
import app.navigation.Screen
import app.settings.prefs.SettingsPrefs
import kotlinx.coroutines.launch
import managers.DailyLimitManager
import managers.InAppReviewManager

/**
 * The compressed images: the selected and compressed totals with the rating stars (as the first
 * commit's app/compare/ImageStatsHeader: ceil(compressed total x 5 / selected total)), each result
 * beside its source. A tap opens COMPRESSOR_COMPARE, Save on a row saves that image under the
 * typed name (saveSingleImage), Save all saves every result and goes home (NavigationAction kind 2).
 */
@Composable
fun CompressorResultScreen(
    navController: NavController,
    compressorViewModel: CompressViewModel,
    mainViewModel: MainViewModel,
    adManager: AdManager,
    billingManager: BillingManager,
    appSharePreference: SettingsPrefs,
    ratingManager: InAppReviewManager,
    dailyLimitManager: DailyLimitManager
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sources by compressorViewModel.inputImages.collectAsState()
    val outputs by compressorViewModel.outputImages.collectAsState()
    val saveDialogVisible = remember { mutableStateOf(false) }
    val dialogValue = remember { mutableStateOf("") }
    val selectedSize = sources.sumOf { it.size }
    val compressedSize = outputs.sumOf { it.size }
    val score = if (selectedSize > 0) Math.ceil(compressedSize * 5.0 / selectedSize).toInt() else 0
    Column {
        Text("${sources.size} · ${AppNavigator.formatFileSize(selectedSize)}")
        Text("${outputs.size} · ${AppNavigator.formatFileSize(compressedSize)} · " + "★".repeat(score))
        outputs.forEachIndexed { index, output ->
            val source = sources.getOrNull(index) ?: return@forEachIndexed
            Row(Modifier.clickable {
                compressorViewModel.inputFirst.value = source
                compressorViewModel.outputImage.value = output
                navController.navigate(Screen.COMPRESSOR_COMPARE.route)
            }) {
                ImagePreview(output)
                Column {
                    Text(output.displayName)
                    Text("${output.getSizeWithUnit()} · ${output.getResolution()}")
                    Text("${source.getSizeWithUnit()} · ${source.getResolution()}")
                }
                TextButton(onClick = {
                    compressorViewModel.inputFirst.value = source
                    compressorViewModel.outputImage.value = output
                    dialogValue.value = source.displayNameWithoutType
                    saveDialogVisible.value = true
                }) { Text("Save") }
            }
        }
        Button(onClick = {
            compressorViewModel.saveAll(context)
            NavigationAction(2, saveDialogVisible, navController)()
        }) { Text("Save all") }
    }
    if (saveDialogVisible.value) {
        AlertDialog(
            onDismissRequest = { saveDialogVisible.value = false },
            confirmButton = {
                TextButton(onClick = {
                    saveDialogVisible.value = false
                    scope.launch { saveSingleImage(compressorViewModel, dialogValue.value, context.applicationContext) }
                }) { Text("OK") }
            },
            text = { TextField(dialogValue.value, { dialogValue.value = it }) }
        )
    }
}
