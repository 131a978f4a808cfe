package ui.dialogs

import android.app.Activity
import app.ads2.AdManager
import androidx.navigation.NavController
import app.ui.actions.NavigationActions

class AdShowAction(
    private val adManager: AdManager,
    private val activity: Activity?,
    private val navigator: NavController,
    private val kind: Int
) {
    // Shows the interstitial ad; kind picks the action that runs afterwards.
    operator fun invoke(): Unit {
        // Kinds 0, 1, 5 and 6 pass AfterAdAction codes 0, 2, 3 and 1; kinds 2, 3, 4 and any other
        // value pass AfterAdCallback (NavigationActions) codes 29, 28, 27 and 26.
        when (kind) {
            // A null activity makes the cast throw before the ad is shown.
            0 -> adManager.showInterstitialAd(activity as Activity, AfterAdAction(navigator, 0))

            1 -> adManager.showInterstitialAd(activity as Activity, AfterAdAction(navigator, 2))

            2 -> adManager.showInterstitialAd(activity as Activity, NavigationActions(navigator, 29))

            3 -> adManager.showInterstitialAd(activity as Activity, NavigationActions(navigator, 28))

            4 -> adManager.showInterstitialAd(activity as Activity, NavigationActions(navigator, 27))

            5 -> adManager.showInterstitialAd(activity as Activity, AfterAdAction(navigator, 3))

            6 -> adManager.showInterstitialAd(activity as Activity, AfterAdAction(navigator, 1))

            else -> adManager.showInterstitialAd(activity as Activity, NavigationActions(navigator, 26))
        }
    }
}
