/*
 * Handles a tap on the keep-EXIF switch. It reads the settings store and three states from its
 * untyped fields, then either asks for confirmation in a dialog or flips and saves the setting at
 * once.
 */
package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.prefs.SettingsPrefs

/**
 * The keep-EXIF switch. Moved out of app/ui/actions/ScopedCallbacks.kt, where the release merged
 * it as kind 0.
 */
@Suppress("UNCHECKED_CAST")
class PreferenceAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        val settingsPrefs = first as SettingsPrefs
        val dontShowAgainState = second as State<Boolean>
        val keepExifDataState = third as MutableState<Boolean>
        val keepExifDataDialogVisibleState = fourth as MutableState<Boolean>
        // Only turning the setting on while don't-show-again is off opens the dialog; the dialog's
        // confirm then does the flip.
        if (!dontShowAgainState.value && !keepExifDataState.value) {
            keepExifDataDialogVisibleState.value = true
        } else {
            keepExifDataState.value = !keepExifDataState.value
            settingsPrefs.keepEXIFData = keepExifDataState.value
        }
    }
}
