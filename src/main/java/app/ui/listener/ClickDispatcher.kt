/*
 * Routes view clicks by kind: kind 0 runs a wrapped lambda with a 500 ms click lock, and every
 * other kind acts as the onboarding pager's next button. On pages 0 and 1 the pager advances; on
 * page 2 a non-premium user with a qualifying network is sent to ZennoToActivity, and anyone else
 * to MainActivity. Both launches clear the activity's task affinity first and log any exception
 * through AppNavigator.
 */
package app.ui.listener

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.premium.PremiumState
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import com.misalio.imageconverter.ui.onboarding.OnboardingActivity
import com.misalio.imageconverter.ui.main.MainActivity
import app.navigation.AppNavigator

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 1-5 (text-input, native-ad and datepicker internals) are in ClickDispatcherInternals.kt.
        when (kind) {
            0 -> {
                // The view stays unclickable while the lambda runs and for 500 ms after, so rapid
                // repeat taps are dropped.
                val this_ = target as (View) -> Unit
                // ⛔ antiClick
                view.isClickable = false
                // ▶️ logic gốc
                this_.invoke(view)
                // ✅ bật lại sau 500ms
                view.postDelayed(
                    Runnable { view.isClickable = true },
                    500
                )
            }
            else -> {
                val this_ = target as OnboardingActivity
                // Pages 0 and 1 advance; index 2 is treated as the last page.
                val current = this_.binding!!.viewPager.currentItem
                if (current < 2) {
                    this_.binding!!.viewPager.currentItem = current + 1
                }
                if (current == 2) {
                    if (!PremiumState.isPremium()) {
                        val cm =
                            this_.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val network = cm.activeNetwork
                        if (network != null) {
                            val caps = cm.getNetworkCapabilities(network)
                            // Only transport 1 or 0 qualifies; otherwise control falls through to
                            // the MainActivity launch.
                            if (caps != null && (caps.hasTransport(1) || caps.hasTransport(0))) {
                                try {
                                    val intent = Intent(
                                        this_,
                                        ZennoToActivity::class.java
                                    )
                                    intent.putExtra("ARG_DS_TYPE", "ON_BOARDING")
                                    // finishAffinity finishes this activity and those below it
                                    // with the same affinity before the new screen starts.
                                    this_.finishAffinity()
                                    this_.startActivity(intent)
                                    // Both the success and the failure path return, so the
                                    // MainActivity launch below is skipped.
                                    return
                                } catch (e: Exception) {
                                    AppNavigator.logError(e)
                                    return
                                }
                            }
                        }
                    }
                    // Reached for premium users, with no active network, or when capabilities are
                    // null or lack both transports.
                    try {
                        val intent = Intent(this_, MainActivity::class.java)
                        this_.finishAffinity()
                        this_.startActivity(intent)
                    } catch (e: Exception) {
                        AppNavigator.logError(e)
                    }
                }
            }
        }
    }
}
