/*
 * Lets the user pick a target format and start a conversion, then shows progress, an error or a
 * daily-limit notice in one-button dialogs. The click action is built once and is handed the
 * dialog flags, the chosen format and the selection, so it can open the dialogs itself. Two
 * effects follow the view model's progress and error flows and restart on each new value, either
 * moving on to the result or swapping one dialog for another. findActivity unwraps a context to
 * its Activity for the actions and the rating prompt.
 */
package app.imageconverter.viewmodel

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.activity.ConvertCancelAction
import app.activity.ConvertClickAction
import app.activity.ConverterResultCoroutine
import app.activity.ResetStateCoroutine
import app.ads2.AdManager
import app.billing.BillingManager
import app.conversion.ConverterViewModel
import app.model.ConverterSettings
import kotlinx.coroutines.CoroutineScope
import managers.DailyLimitManager

/**
 * The converter's format choice and convert button. Glue around the first commit's actions:
 * ConvertClickAction (daily limit "convert", store or unlock dialog, else interstitial then
 * ConvertLaunchAction), ConvertCancelAction (kind 0 cancels, kind 1 dismisses an error),
 * ConverterResultCoroutine (at 100% to CONVERTER_RESULT) and ResetStateCoroutine (an error swaps
 * the processing dialog for the result dialog).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditImageScreen(
    navController: NavController,
    converterViewModel: ConverterViewModel,
    billingManager: BillingManager,
    adManager: AdManager,
    dailyLimitManager: DailyLimitManager
) {
    val context = LocalContext.current
    // JPG is preselected. The radio list below writes to this state, and the click action is given
    // it.
    val extensionType = remember { mutableStateOf(ConverterSettings.JPG) }
    val isProcessingDialogVisible = remember { mutableStateOf(false) }
    val isResultDialogVisible = remember { mutableStateOf(false) }
    val isUnlockFeatureDialogVisible = remember { mutableStateOf(false) }
    val isZennoToShowed = remember { mutableStateOf(false) }
    // This is a snapshot of the purchase flag at first composition, and it is not refreshed later.
    val isPurchased = remember { mutableStateOf(billingManager.hasPurchases) }
    // Likewise, the selection is copied once from sourceImages when the screen first composes, and
    // later changes to the flow do not reach the click action.
    val selectedImages = remember { mutableStateOf(converterViewModel.sourceImages.value) }
    val progress = converterViewModel.progressFlow.collectAsState()
    val error = converterViewModel.errorFlow.collectAsState()
    // The result callback is empty, and the launcher is only passed on to the click action.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    val onConvert = remember {
        ConvertClickAction(
            dailyLimitManager, context, launcher, context.findActivity(), selectedImages, isPurchased,
            isZennoToShowed, isUnlockFeatureDialogVisible, adManager, converterViewModel,
            isProcessingDialogVisible, extensionType
        )
    }
    // The effect is keyed on the progress value, so each new percentage cancels the previous run
    // and starts ConverterResultCoroutine again with the current state. The cast lets the action
    // run as a suspend block in this effect's scope.
    LaunchedEffect(progress.value) {
        (ConverterResultCoroutine(converterViewModel, navController, progress, isProcessingDialogVisible, null)
            as suspend CoroutineScope.() -> Unit)(this)
    }
    // The effect restarts on each new error value and runs ResetStateCoroutine directly inside the
    // effect.
    LaunchedEffect(error.value) {
        ResetStateCoroutine(error, isProcessingDialogVisible, isResultDialogVisible).run()
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Button(onClick = onConvert) { Text("Convert") }
        // All is left out of the choices, so each radio button stands for one concrete format.
        ConverterSettings.entries.filter { it != ConverterSettings.All }.forEach { type ->
            Row(Modifier.clickable { extensionType.value = type }) {
                RadioButton(selected = extensionType.value == type, onClick = { extensionType.value = type })
                Text(type.name)
            }
        }
    }
    if (isProcessingDialogVisible.value) {
        // The bar takes a fraction from 0 to 1, so a progress of 45 shows as 0.45.
        OneButtonDialog("Cancel", remember { ConvertCancelAction(0, converterViewModel, isProcessingDialogVisible) }) {
            LinearProgressIndicator(progress = { progress.value / 100f })
        }
    }
    if (isResultDialogVisible.value) {
        // The error is shown through its toString.
        OneButtonDialog("OK", remember { ConvertCancelAction(1, converterViewModel, isResultDialogVisible) }) { Text(error.value.toString()) }
    }
    if (isUnlockFeatureDialogVisible.value) {
        OneButtonDialog("OK", { isUnlockFeatureDialogVisible.value = false }) { Text("Daily limit reached") }
    }
}

/** The processing, error and daily-limit dialogs: one button; a tap outside leaves them open. */
@Composable
internal fun OneButtonDialog(button: String, onClick: () -> Unit, content: @Composable () -> Unit) {
    AlertDialog(onDismissRequest = {}, confirmButton = { TextButton(onClick = onClick) { Text(button) } }, text = content)
}

/**
 * Walks down ContextWrapper.baseContext until it reaches an Activity. For example, a theme wrapper
 * around the activity yields the activity, and an application context yields null.
 */
internal fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
