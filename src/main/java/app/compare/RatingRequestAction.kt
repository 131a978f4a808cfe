/*
 * Handles acceptance of the rating dialog: it hides the dialog, asks InAppReviewManager for a
 * review when an Activity is present, and records that the pop-up was shown.
 */
package app.compare

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.navigation.AppNavigator
import managers.InAppReviewManager
import app.settings.prefs.SettingsPrefs

class RatingRequestAction(
    val activity: Activity?,
    val appSharePreference: SettingsPrefs,
    val ratingDialogVisibleState: MutableState<Boolean>,
    val ratingManager: InAppReviewManager,
    val switchId: Int
) : () -> Unit {
    override fun invoke() {
        when (switchId) {
            0 -> {
                ratingDialogVisibleState.value = false
                // Copying to a local lets the null check smart-cast; with no Activity the review
                // request is skipped.
                val act = activity
                if (act != null) {
                    // Exceptions here are logged, so the preference below is still written.
                    try { ratingManager.requestReview(act) } catch (e: Exception) { AppNavigator.logError(e) }
                }
                appSharePreference.setAlreadyShowPopUpReview()
            }
            else -> {
                ratingDialogVisibleState.value = false
                val act = activity
                if (act != null) {
                    try { ratingManager.requestReview(act) } catch (e: Exception) { AppNavigator.logError(e) }
                }
                appSharePreference.setAlreadyShowPopUpReview()
            }
        }
    }
}
