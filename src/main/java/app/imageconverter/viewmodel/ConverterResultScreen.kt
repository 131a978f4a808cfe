/*
 * Lists each converted output with the source at the same index. A row opens the compare screen,
 * the name opens a rename dialog and Save hands off to DialogDismissAction. The view model's
 * inputImage and outputImage slots carry one pair to the compare screen and are set just before
 * navigating. renameIndex ties the single rename dialog, drawn outside the list, to the row that
 * opened it. ImagePreview, which the compressor's result and the compare screens also use, decodes
 * an image's URI into a small thumbnail.
 */
package app.imageconverter.viewmodel

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import app.conversion.ConverterViewModel
import app.convert.RenameDialogAction
import app.navigation.Screen
import app.settings.prefs.SettingsPrefs
import com.misalio.imageconverter.data.dto.ImageData
import managers.DailyLimitManager
import managers.InAppReviewManager
import ui.results.DialogDismissAction

/**
 * The converted images: preview, name, size and resolution of each beside its source; a tap
 * opens CONVERTER_COMPARE, the name opens the rename dialog (RenameDialogAction), Save runs
 * DialogDismissAction (pop, then ConverterViewModel.finish saves to the media store).
 * Glue: the first commit's result content (app/convert/ConvertResultScreen variant 0,
 * app/compare/ImageStatsHeader, ImageListContent) is lowered code not in the build.
 */
@Composable
fun ConverterResultScreen(
    navController: NavController,
    converterViewModel: ConverterViewModel,
    mainViewModel: MainViewModel,
    adManager: AdManager,
    billingManager: BillingManager,
    appSharePreference: SettingsPrefs,
    ratingManager: InAppReviewManager,
    dailyLimitManager: DailyLimitManager
) {
    val context = LocalContext.current
    val sources by converterViewModel.sourceImages.collectAsState()
    val outputs by converterViewModel.outputImages.collectAsState()
    val isRenameDialogVisible = remember { mutableStateOf(false) }
    // This is the index into outputs of the row whose name is being edited, and it is read back
    // when the name is committed.
    val renameIndex = remember { mutableStateOf(0) }
    val dialogValue = remember { mutableStateOf("") }
    // fileName starts as the output's current name and is what gets written into the output after
    // the rename action has closed the dialog. dialogValue is the text field's live content.
    val fileName = remember { mutableStateOf("") }
    val savedDialogVisible = remember { mutableStateOf(true) }
    Column {
        outputs.forEachIndexed { index, output ->
            Row(Modifier.clickable {
                // A missing source becomes an empty ImageData, so the compare screen still has a
                // value to show.
                converterViewModel.inputImage.value = sources.getOrNull(index) ?: ImageData()
                converterViewModel.outputImage.value = output
                navController.navigate(Screen.CONVERTER_COMPARE.route)
            }) {
                ImagePreview(output)
                Column {
                    Text(output.displayName, Modifier.clickable {
                        renameIndex.value = index
                        fileName.value = output.displayNameWithoutType
                        dialogValue.value = output.displayNameWithoutType
                        isRenameDialogVisible.value = true
                    })
                    Text("${output.getSizeWithUnit()} · ${output.getResolution()}")
                    sources.getOrNull(index)?.let { Text("${it.getSizeWithUnit()} · ${it.getResolution()}") }
                }
            }
        }
        // The action is remembered, so one instance, holding the context and controller from the
        // first composition, serves every click.
        Button(onClick = remember {
            DialogDismissAction(false, navController, converterViewModel, context, savedDialogVisible)
        }) { Text("Save") }
    }
    RatingPrompt(appSharePreference, ratingManager, dailyLimitManager)
    if (isRenameDialogVisible.value) {
        // It is remembered inside the if, so it is built when the dialog appears and dropped when
        // the dialog closes, and each opening gets a fresh action.
        val rename = remember { RenameDialogAction(context, dialogValue, fileName, isRenameDialogVisible, 0) }
        // The name is written only when rename() has cleared the visibility flag. If the dialog is
        // left open, nothing is copied.
        AlertDialog(
            onDismissRequest = { isRenameDialogVisible.value = false },
            confirmButton = {
                TextButton(onClick = {
                    rename()
                    // As ConverterDialogAction kind 3: the committed name goes into the output's ImageData.
                    if (!isRenameDialogVisible.value) outputs.getOrNull(renameIndex.value)?.displayName = fileName.value
                }) { Text("OK") }
            },
            text = { TextField(dialogValue.value, { dialogValue.value = it }) }
        )
    }
}

@Composable
internal fun ImagePreview(image: ImageData) {
    // Through the content resolver, which opens a picked image's content:// URI and a result's file.
    val resolver = LocalContext.current.contentResolver
    // Decoding is keyed on the URI, so recomposition reuses the bitmap and only a new URI decodes
    // again. A null stream or any thrown error leaves the bitmap null.
    val bitmap = remember(image.uri) { runCatching { resolver.openInputStream(image.uri)?.use(BitmapFactory::decodeStream) }.getOrNull() }
    // Without a bitmap nothing is drawn. Otherwise the image is fixed at 96 dp square, with its
    // display name as the content description.
    if (bitmap != null) Image(bitmap.asImageBitmap(), image.displayName, Modifier.size(96.dp))
}
