/*
 * Reports false to the result callback, requests an in-app review only when an activity exists,
 * and then marks the review pop-up as shown.
 */
package ui.dialogs

import android.app.Activity
import managers.InAppReviewManager
import app.navigation.AppNavigator
import app.settings.prefs.SettingsPrefs

class RatingPromptAction(
    private val onResult: Function1<Boolean, Unit>,
    private val activity: Activity?,
    private val appSharePreference: SettingsPrefs,
    private val ratingManager: InAppReviewManager,
    private val kind: Int
) {
    operator fun invoke(): Unit {
        onResult.invoke(false)
        try {
            activity?.let { safeActivity ->
                ratingManager.requestReview(safeActivity)
            }
        } catch (e: Exception) {
            // Exceptions are logged rather than rethrown, so the pop-up is still marked as shown.
            AppNavigator.logException(e)
        }
        appSharePreference.setAlreadyShowPopUpReview()
    }
}
