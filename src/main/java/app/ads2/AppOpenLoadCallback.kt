/*
 * Stores a loaded app-open ad in AdManager together with its load time from Clock.now(), so the
 * manager can later tell how old the ad is. Failed loads are only logged and do not start a retry.
 */
package app.ads2

import android.util.Log

import app.time.Clock
import app.ui3.logDebug

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(val adManager: AdManager) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        logDebug(
            priority = Log.VERBOSE,
            message = "OpenAppAd failed to load: ${error.message}",
            tag = "AdManager"
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        adManager.appOpenAd = ad
        adManager.openAdLoadedAt = Clock.now()
    }
}
