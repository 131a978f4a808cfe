package ui.dialogs

import android.app.Activity
import app.ads2.AdManager
import com.misalio.imageconverter.ui.main.MainActivity
import d3.C_2
import ui.common.AfterAdCallback

class AdShowAction(
    private val adManager: AdManager,
    private val activity: Activity?,
    private val navigator: C_2,
    private val kind: Int
) {
    // Shows the interstitial ad; kind picks the action that runs afterwards.
    operator fun invoke(): Unit {
        // Kinds 0, 1, 5 and 6 pass AfterAdAction codes 0, 2, 3 and 1; kinds 2, 3, 4 and any other
        // value pass AfterAdCallback codes 29, 28, 27 and 26.
        when (kind) {
            // Activity must be a MainActivity; null or any other type makes the cast throw before
            // the ad is shown.
            0 -> adManager.showInterstitialAd(activity as MainActivity, AfterAdAction(navigator, 0))

            1 -> adManager.showInterstitialAd(activity as MainActivity, AfterAdAction(navigator, 2))

            2 -> adManager.showInterstitialAd(activity as MainActivity, AfterAdCallback(navigator, 29))

            3 -> adManager.showInterstitialAd(activity as MainActivity, AfterAdCallback(navigator, 28))

            4 -> adManager.showInterstitialAd(activity as MainActivity, AfterAdCallback(navigator, 27))

            5 -> adManager.showInterstitialAd(activity as MainActivity, AfterAdAction(navigator, 3))

            6 -> adManager.showInterstitialAd(activity as MainActivity, AfterAdAction(navigator, 1))

            else -> adManager.showInterstitialAd(activity as MainActivity, AfterAdCallback(navigator, 26))
        }
    }
}
