/*
 * When invoked, shows the apology dialog, reports false to the result callback, and then records
 * in settings that the review pop-up was already shown.
 */
package ui.dialogs

import androidx.compose.runtime.MutableState
import app.settings.prefs.SettingsPrefs

class ApologizeDialogAction(
    private val onResult: Function1<Boolean, Unit>,
    private val appSharePreference: SettingsPrefs,
    private val isApologizeDialogVisible: MutableState<Boolean>,
    private val kind: Int
) {
    operator fun invoke(): Unit {
        isApologizeDialogVisible.value = true
        onResult.invoke(false)
        appSharePreference.setAlreadyShowPopUpReview()
    }
}
