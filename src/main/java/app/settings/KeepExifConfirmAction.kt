package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.prefs.SettingsPrefs

/**
 * Confirm in the keep-EXIF dialog. Moved out of app/ui/actions/ActionLambda.kt, where the release
 * merged it as kind 0.
 */
@Suppress("UNCHECKED_CAST")
class KeepExifConfirmAction(
    val primary: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : () -> Unit {

    override fun invoke() {
        val appSharePreference = primary as SettingsPrefs
        val isKeepExifData = first as MutableState<Boolean>
        val isKeepExifDataDialogVisible = second as MutableState<Boolean>
        val isDontShowAgain = third as State<Boolean>
        // This flips the current value rather than setting it. The dialog is hidden and
        // the new value is stored on every confirm.
        isKeepExifData.value = !isKeepExifData.value
        isKeepExifDataDialogVisible.value = false
        appSharePreference.keepEXIFData = isKeepExifData.value
        // Stores the checkbox value as it is at confirm time.
        appSharePreference.dontShowKeepExifDialogAgain = isDontShowAgain.value
    }
}
