/*
 * Handles dismissal of the rating dialog: it swaps the rating dialog for the apology dialog and
 * records in SettingsPrefs that the review pop-up was shown.
 */
package app.compare

import androidx.compose.runtime.MutableState
import app.settings.prefs.SettingsPrefs

class RatingDismissAction(
    val appSharePreference: SettingsPrefs,
    val apologizeDialogVisibleState: MutableState<Boolean>,
    val ratingDialogVisibleState: MutableState<Boolean>,
    val switchId: Int
) : () -> Unit {
    override fun invoke() {
        when (switchId) {
            // The preference is written here for every switchId value.
            0 -> { apologizeDialogVisibleState.value = true; ratingDialogVisibleState.value = false; appSharePreference.setAlreadyShowPopUpReview() }
            else -> { apologizeDialogVisibleState.value = true; ratingDialogVisibleState.value = false; appSharePreference.setAlreadyShowPopUpReview() }
        }
    }
}
