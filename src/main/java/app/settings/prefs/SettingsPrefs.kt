/*
 * Exposes app settings as Boolean properties kept in shared preferences through
 * PreferenceDelegate, each given a key, a default, a getter lambda that reads and logs the stored
 * value, and a setter lambda that writes through putPreference. Each getter repeats the key and
 * default passed to its delegate, so a change to one must be made to the other to keep them in
 * step.
 */
package app.settings.prefs

import android.app.Application

import app.zennoto.AppPreferences
import app.zennoto.PreferenceDelegate
import app.ui3.logDebug

class SettingsPrefs(app: Application): AppPreferences(
    context = app
) {
    /**
     * The setter is private, so outside code can only turn this flag on through
     * setAlreadyShowPopUpReview; nothing here sets it back to false.
     */
    var alreadyShowPopUpReview by PreferenceDelegate(
        "ALREADY_SHOW_POPUP_REVIEW",
        false,
        {
            val value = prefs.getBoolean("ALREADY_SHOW_POPUP_REVIEW", false)
            logDebug(2, "Retrieved data for key: ALREADY_SHOW_POPUP_REVIEW - value $value", "ExampleSharePreference")
            value
        },
        { value: Boolean -> putPreference(value, "ALREADY_SHOW_POPUP_REVIEW") }
    )
        private set
    var isStopOB by PreferenceDelegate(
        "IS_STOP_OB",
        false,
        {
            val value = prefs.getBoolean("IS_STOP_OB", false)
            logDebug(2, "Retrieved data for key: IS_STOP_OB - value $value", "ExampleSharePreference")
            value
        },
        { value: Boolean -> putPreference(value, "IS_STOP_OB") }
    )

    /**
     * Unlike the first two flags, this one and KEEP_EXIF_DATA read as true when their key was
     * never written.
     */
    var showDsFirstLocally by PreferenceDelegate(
        "SHOW_DS_FIRST_LOCALLY",
        true,
        {
            val value = prefs.getBoolean("SHOW_DS_FIRST_LOCALLY", true)
            logDebug(2, "Retrieved data for key: SHOW_DS_FIRST_LOCALLY - value $value", "ExampleSharePreference")
            value
        },
        { value: Boolean -> putPreference(value, "SHOW_DS_FIRST_LOCALLY") }
    )
    var keepEXIFData by PreferenceDelegate(
        "KEEP_EXIF_DATA",
        true,
        {
            val value = prefs.getBoolean("KEEP_EXIF_DATA", true)
            logDebug(2, "Retrieved data for key: KEEP_EXIF_DATA - value $value", "ExampleSharePreference")
            value
        },
        { value: Boolean -> putPreference(value, "KEEP_EXIF_DATA") }
    )
    var dontShowKeepExifDialogAgain by PreferenceDelegate(
        "DONT_SHOW_KEEP_EXIF_DATA_DIALOG_AGAIN",
        false,
        {
            val value = prefs.getBoolean("DONT_SHOW_KEEP_EXIF_DATA_DIALOG_AGAIN", false)
            logDebug(
                2,
                "Retrieved data for key: DONT_SHOW_KEEP_EXIF_DATA_DIALOG_AGAIN - value $value",
                "ExampleSharePreference"
            )
            value
        },
        { value: Boolean -> putPreference(value, "DONT_SHOW_KEEP_EXIF_DATA_DIALOG_AGAIN") }
    )

    /**
     * Repeat calls are harmless, since the value written is always true.
     */
    fun setAlreadyShowPopUpReview() {
        alreadyShowPopUpReview = true
    }
}
