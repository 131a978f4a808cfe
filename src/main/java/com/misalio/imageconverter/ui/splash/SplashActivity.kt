/*
 * Shows a splash screen that plays a raw video scaled to the view's width, waits, then moves on to
 * onboarding or the main screen and finishes itself. initViews lets the window draw without layout
 * limits, loads the video through AppNavigator and starts runSplashSequence in lifecycleScope. The
 * wait lasts 7 seconds when the remote showAds flag is true and 3 seconds otherwise. After the
 * wait, nextIntent picks the destination from the saved onboarding flag, the purchase state and
 * the current network. The three managers are read from the Application on every access.
 */
package com.misalio.imageconverter.ui.splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.ads2.AdManager
import app.zennoto.BaseActivity
import com.misalio.imageconverter.ui.main.MainActivity
import com.misalio.imageconverter.ui.onboarding.OnboardingActivity
import app.billing.BillingManager
import com.misalio.imageconverter.R
import app.navigation.AppNavigator
import com.misalio.imageconverter.ImageConverterApplication
import config.AppRemoteParams
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.prefs.SettingsPrefs

@AndroidEntryPoint
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    // The Application creates the managers (no Hilt processor in this build).
    val appSharePreference: SettingsPrefs get() = (application as ImageConverterApplication).settingsPrefs

    val billingManager: BillingManager get() = (application as ImageConverterApplication).billingManager

    val adConfig: AdManager get() = (application as ImageConverterApplication).adManager

    override fun initViews() {
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding!!.apply {
            // Raw resource id of the app icon video
            AppNavigator.setRawVideo(vvAppIcon, packageName, 2131820578)
            vvAppIcon.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.setOnVideoSizeChangedListener { mp, _, _ ->
                    val videoWidth = mp.videoWidth
                    val videoHeight = mp.videoHeight
                    val screenWidth = vvAppIcon.width
                    // Keeps the aspect ratio at full view width: a 1920x1080 video in a
                    // 1080-pixel-wide view gets 1080/1920*1080 = 607.5, truncated to 607.
                    val newHeight = (videoHeight.toFloat() / videoWidth) * screenWidth
                    val layoutParams = vvAppIcon.layoutParams
                    layoutParams.height = newHeight.toInt()
                    vvAppIcon.layoutParams = layoutParams
                }
                // Playback begins only after the player reports it is prepared.
                vvAppIcon.start()
            }
            lifecycleScope.launch {
                runSplashSequence()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_splash

    // Onboarding only for users without premium who have not finished it and are online
    private fun nextIntent(): Intent {
        // Here online means the active network reports Wi-Fi or cellular transport. Any other
        // transport, no active network, or null capabilities falls through to MainActivity.
        if (!appSharePreference.isStopOB && !billingManager.hasPurchases) {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) {
                    return Intent(this, OnboardingActivity::class.java)
                }
            }
            return Intent(this, MainActivity::class.java)
        }
        return Intent(this, MainActivity::class.java)
    }

    private suspend fun runSplashSequence() {
        // The cast throws if the remote value is not a Boolean.
        val splashDelay = if (AppRemoteParams.showAds.value as Boolean) 7_000L else 3_000L
        delay(splashDelay)
        // The lifecycleScope coroutine is cancelled on destroy, so this line only runs if the
        // activity outlives the delay.
        binding!!.vvAppIcon.stopPlayback()
        // Calling finish() after startActivity drops the splash screen from the back stack.
        lifecycleScope.launch {
            startActivity(nextIntent())
            finish()
        }
    }
}
