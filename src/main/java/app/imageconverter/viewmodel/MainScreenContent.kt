/*
 * Builds the main screen inside AppTheme: it reads the activity's preferences and managers and
 * passes them to AppScreenContent, together with a callback that forwards each action to
 * activity.onAction.
 */
package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import app.ui.main.AppScreenContent
import app.ui.theme.AppTheme
import com.misalio.imageconverter.ui.main.MainActivity

@Composable
fun MainScreenContent(
    activity: MainActivity
) {
    AppTheme(false) {
        val sharedPreferences = activity.sharedPreferences
        val billingManager = activity.billingManager
        val dailyLimitManager = activity.dailyLimitManager
        val ratingManager = activity.ratingManager
        // Only the current premium value is passed down, as a plain Boolean.
        val isPremium = activity.premiumState.value
        val adManager = activity.adManager
        AppScreenContent(
            null,
            isPremium,
            { activity.onAction(it) },
            sharedPreferences,
            billingManager,
            dailyLimitManager,
            ratingManager,
            adManager
        )
    }
}
