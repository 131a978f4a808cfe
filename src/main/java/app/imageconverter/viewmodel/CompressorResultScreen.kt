/*
 * Lists each compressed result next to the source at the same index, with the totals of the
 * selection and of the results and a star score, and lets the user compare one pair, save one or
 * save all. The view model's inputImages and outputImages feed the list. The single slots
 * inputFirst and outputImage carry one pair to the compare screen or to the single save. A row's
 * tap or Save must write both slots before it navigates or opens the name row. RatingPrompt is
 * also composed by the converter's result screen, and it decides only on first composition whether
 * to ask for a rating.
 */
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
import androidx.compose.ui.res.stringResource
import com.misalio.imageconverter.R
import androidx.navigation.NavController
import app.ads.ui.NavigationAction
import app.ads2.AdManager
import app.compare.RatingDismissAction
import app.compare.RatingRequestAction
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
 * name typed below the list (saveSingleImage), Save all saves every result and goes home (NavigationAction kind 2).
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
    // The totals and score come from the two lists as they stand. For example, 2,000,000 bytes
    // selected and 700,000 compressed gives ceil(3,500,000 / 2,000,000) = ceil(1.75) = 2 stars.
    // With nothing selected the score is 0, so the division never runs on a zero total.
    val score = if (selectedSize > 0) Math.ceil(compressedSize * 5.0 / selectedSize).toInt() else 0
    Column {
        Text("${sources.size} · ${AppNavigator.formatFileSize(selectedSize)}")
        Text("${outputs.size} · ${AppNavigator.formatFileSize(compressedSize)} · " + "★".repeat(score))
        // Outputs and sources are paired by position, and an output with no source at its index is
        // left out of the list rather than shown alone.
        outputs.forEachIndexed { index, output ->
            val source = sources.getOrNull(index) ?: return@forEachIndexed
            // Both compare slots are written before navigating, because CompressorCompareScreen
            // reads them as soon as it composes.
            Row(Modifier.clickable {
                compressorViewModel.inputFirst.value = source
                compressorViewModel.outputImage.value = output
                navController.navigate(Screen.COMPRESSOR_COMPARE.route)
            }) {
                ImagePreview(output)
                Column(Modifier.weight(1f)) {
                    Text(output.displayName)
                    Text("${output.getSizeWithUnit()} · ${output.getResolution()}")
                    Text("${source.getSizeWithUnit()} · ${source.getResolution()}")
                }
                // Save points the same two slots at this row, fills the name field with the
                // source's name without its type and then shows the name row. The OK there passes
                // on only the view model and the typed name.
                TextButton(onClick = {
                    compressorViewModel.inputFirst.value = source
                    compressorViewModel.outputImage.value = output
                    dialogValue.value = source.displayNameWithoutType
                    saveDialogVisible.value = true
                }) { Text("Save") }
            }
        }
        // The name the one image is saved under.
        if (saveDialogVisible.value) {
            Row {
                TextField(dialogValue.value, { dialogValue.value = it }, Modifier.weight(1f))
                // The row is hidden before the save starts. The save runs in this composition's
                // coroutine scope, so leaving the screen cancels it, and it gets the application
                // context rather than the activity.
                TextButton(onClick = {
                    saveDialogVisible.value = false
                    scope.launch { saveSingleImage(compressorViewModel, dialogValue.value, context.applicationContext) }
                }) { Text("OK") }
            }
        }
        // saveAll is called first, and then the navigation action is built and invoked straight
        // away within the same click.
        Button(onClick = {
            compressorViewModel.saveAll(context)
            NavigationAction(2, saveDialogVisible, navController)()
        }) { Text("Save all") }
    }
    RatingPrompt(appSharePreference, ratingManager, dailyLimitManager)
}

/**
 * After a result, once: the rating dialog (as the first commit's app/compress/CompressResultUi,
 * decided on first composition: not yet shown and the "rating" limit allows it). Rate asks for the
 * in-app review (RatingRequestAction), Later swaps it for the apology (RatingDismissAction).
 */
@Composable
internal fun RatingPrompt(appSharePreference: SettingsPrefs, ratingManager: InAppReviewManager, dailyLimitManager: DailyLimitManager) {
    // This may be null when no Activity is found under the context's wrappers, and it is handed to
    // RatingRequestAction as it is.
    val activity = LocalContext.current.findActivity()
    // The value is remembered, so the preference and the "rating" limit are read only when the
    // prompt first composes, and later recompositions keep that first answer.
    val showRating = remember { mutableStateOf(!appSharePreference.alreadyShowPopUpReview && dailyLimitManager.canUse("rating")) }
    val showRatingThanks = remember { mutableStateOf(false) }
    if (showRating.value) {
        AlertDialog(
            onDismissRequest = { showRating.value = false },
            confirmButton = { TextButton(RatingRequestAction(activity, appSharePreference, showRating, ratingManager, 0)) { Text("Rate") } },
            dismissButton = { TextButton(RatingDismissAction(appSharePreference, showRatingThanks, showRating, 0)) { Text("Later") } },
            text = { Text(stringResource(R.string.rate_us)) }
        )
    }
    // This dialog is shown independently of the rating dialog, and only its own OK or an outside
    // tap clears it.
    if (showRatingThanks.value) {
        AlertDialog(
            onDismissRequest = { showRatingThanks.value = false },
            confirmButton = { TextButton({ showRatingThanks.value = false }) { Text("OK") } },
            text = { Text(stringResource(R.string.msg_rate_us_feedback)) }
        )
    }
}
