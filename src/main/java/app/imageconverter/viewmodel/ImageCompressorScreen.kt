/*
 * Collects the compression options (the level, the quality and a custom target size or resolution)
 * and starts compression through a limit-checking action. The level, quality, progress and error
 * come from the view model's flows, while the dialog flags and the custom field live in remembered
 * state shared with the action. Compress first validates any custom value and writes it into the
 * matching CompressLevel entry, and only then invokes the action. Two effects restart on each new
 * progress and error value, to move on when compression completes or to swap the processing dialog
 * for the error dialog.
 */
package app.imageconverter.viewmodel

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.ads.ui.ConvertLimitAction
import app.ads.ui.QualitySliderListener
import app.ads.ui.RefreshCompressionLambda
import app.ads.ui.ToggleAction
import app.ads.ui.resetStatusCoroutine
import app.ads2.AdManager
import app.album.CompressViewModel
import app.billing.BillingManager
import app.model.CompressLevel
import app.model.SizeUnit
import app.navigation.AppNavigator
import com.misalio.imageconverter.data.tracking.CompressFormat
import kotlinx.coroutines.CoroutineScope
import managers.DailyLimitManager

/**
 * The compressor's options and compress button. Glue around the first commit's actions: the level
 * choice (as MultiLambda2 kind 4: set the level, open the custom size or resolution field, log
 * compress_format), the quality slider (QualitySliderListener), ConvertLimitAction (daily limit,
 * store or unlock dialog, else interstitial then compression), ToggleAction (kind 0 cancels, kind 1
 * dismisses an error) and RefreshCompressionLambda (at 100% to COMPRESSOR_RESULT).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ImageCompressorScreen(
    navController: NavController,
    compressorViewModel: CompressViewModel,
    billingManager: BillingManager,
    adManager: AdManager,
    dailyLimitManager: DailyLimitManager
) {
    val context = LocalContext.current
    val level = compressorViewModel.compressLevel.collectAsState()
    // compressFormat holds the quality percentage that the slider and its label below show.
    val slider = compressorViewModel.compressFormat.collectAsState()
    val progress = compressorViewModel.progressPercent.collectAsState()
    val error = compressorViewModel.errorState.collectAsState()
    val isProcessingDialogVisible = remember { mutableStateOf(false) }
    val isResultDialogVisible = remember { mutableStateOf(false) }
    val isUnlockFeatureDialogVisible = remember { mutableStateOf(false) }
    val isZennoToShowed = remember { mutableStateOf(false) }
    // This is read once at first composition, so a later purchase is not reflected here.
    val isPurchased = remember { mutableStateOf(billingManager.hasPurchases) }
    // At most one of these two flags is true, since both are set from the same clicked level.
    val isShowCustomFileSizeDialog = remember { mutableStateOf(false) }
    val isShowCustomResolutionDialog = remember { mutableStateOf(false) }
    val customValue = remember { mutableStateOf("") }
    // KB is preselected, and the unit matters only for a custom file size.
    val sizeUnit = remember { mutableStateOf(SizeUnit.KB) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // The action is built once and given the dialog flags and the quality state, so it can drive
    // them itself.
    val onCompress = remember {
        ConvertLimitAction(
            dailyLimitManager, context, launcher, context.findActivity(), isPurchased, isZennoToShowed,
            isUnlockFeatureDialogVisible, adManager, compressorViewModel, isProcessingDialogVisible,
            slider as MutableState<Float>
        )
    }
    // Each new progress value cancels the previous run and starts RefreshCompressionLambda again,
    // run as a suspend block in this effect's scope.
    LaunchedEffect(progress.value) {
        (RefreshCompressionLambda(compressorViewModel, navController, progress, isProcessingDialogVisible, null)
            as suspend CoroutineScope.() -> Unit)(this)
    }
    // The effect restarts on every new error value.
    LaunchedEffect(error.value) { resetStatusCoroutine(error as MutableState<*>, isProcessingDialogVisible, isResultDialogVisible) }
    Column {
        // Custom is not offered in this list; the two custom levels open the input field instead.
        CompressLevel.entries.filter { it != CompressLevel.Custom }.forEach { option ->
            Row(Modifier.clickable {
                // A click sets the level, shows the matching field and logs the choice, in that
                // order, and then applies the level's own quality when it has one. A level with a
                // value of 0 leaves the slider where it is.
                compressorViewModel.setCompressType(option)
                isShowCustomFileSizeDialog.value = option == CompressLevel.CustomFileSize
                isShowCustomResolutionDialog.value = option == CompressLevel.CustomResolution
                AppNavigator.trackEvent(CompressFormat(option))
                if (option.value > 0f) compressorViewModel.compressFormat.value = option.value
            }) {
                // onClick is null, so the whole row handles the tap.
                RadioButton(selected = level.value == option, onClick = null)
                Text(option.name)
            }
        }
        // Quality is limited to the range 80 to 100.
        Slider(slider.value, remember { QualitySliderListener(compressorViewModel, 1) as (Float) -> Unit }, valueRange = 80f..100f)
        // The label truncates, so 87.6 shows as 87%.
        Text("${slider.value.toInt()}%")
        // Target size in KB or MB, or the resolution as WIDTHxHEIGHT, taken on Compress by the first
        // commit's confirm rules (ActionLambda kind 2, ConverterDialogAction kind 2): only a positive
        // size, or a positive width and height; anything else clears the field and nothing runs.
        val applyCustom = {
            val accepted = if (isShowCustomFileSizeDialog.value) {
                // The size must parse as a positive whole number and is stored in bytes; for
                // example, 500 KB becomes 512,000 and 2 MB becomes 2,097,152. Blank, zero,
                // negative or non-numeric text gives null.
                customValue.value.toLongOrNull()?.takeIf { size -> size > 0L }?.let { size ->
                    CompressLevel.CustomFileSize.maxFileSize = size * (if (sizeUnit.value == SizeUnit.MB) 1024 * 1024 else 1024)
                }
            } else if (isShowCustomResolutionDialog.value) {
                // The text is split on a lowercase x only, and each side is trimmed. " 1920 x 1080
                // " gives 1920 by 1080, while 1920X1080 yields one part and 1920x gives a zero
                // side, and both of these are rejected.
                customValue.value.split('x').map { side -> side.trim().toIntOrNull() ?: 0 }.takeIf { sides -> sides.size == 2 && sides.all { it > 0 } }
                    ?.let { sides -> CompressLevel.CustomResolution.resolution = Pair(sides[0], sides[1]) }
            } else Unit
            if (accepted == null) customValue.value = ""
            accepted != null
        }
        // One text field serves both custom modes, and its text is not cleared when the level
        // changes.
        if (isShowCustomFileSizeDialog.value || isShowCustomResolutionDialog.value) {
            TextField(customValue.value, { customValue.value = it })
        }
        if (isShowCustomFileSizeDialog.value) {
            SizeUnit.entries.forEach { unit ->
                Row(Modifier.clickable { sizeUnit.value = unit }) {
                    RadioButton(selected = sizeUnit.value == unit, onClick = null)
                    Text(unit.name)
                }
            }
        }
        // With no custom field open, applyCustom returns true and Compress runs straight away. A
        // rejected value clears the field and skips the action.
        Button(onClick = { if (applyCustom()) onCompress() }) { Text("Compress") }
    }
    if (isProcessingDialogVisible.value) {
        // Cancel runs ToggleAction kind 0 with the processing flag. The bar shows progress / 100,
        // so 45 becomes 0.45.
        OneButtonDialog("Cancel", remember { ToggleAction(compressorViewModel, isProcessingDialogVisible, 0) }) {
            LinearProgressIndicator(progress = { progress.value / 100f })
        }
    }
    if (isResultDialogVisible.value) {
        // The error is shown through its toString.
        OneButtonDialog("OK", remember { ToggleAction(compressorViewModel, isResultDialogVisible, 1) }) { Text(error.value.toString()) }
    }
    if (isUnlockFeatureDialogVisible.value) {
        // The limit dialog's OK only closes the dialog and starts nothing else.
        OneButtonDialog("OK", { isUnlockFeatureDialogVisible.value = false }) { Text("Daily limit reached") }
    }
}
