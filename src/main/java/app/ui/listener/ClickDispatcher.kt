package app.ui.listener

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import billing.Entitlements
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.m_2
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import com.misalio.imageconverter.ui.main.MainActivity
import com.misalio.imageconverter.ui.onboarding.OnboardingActivity
import databinding.OnboardingBinding
import functions.Consumer
import textinput.ClearableInput
import textinput.ClickGate
import textinput.PasswordToggle
import app.navigation.AppNavigator

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val this_ = target as Consumer<Any>
                // ⛔ antiClick
                view.isClickable = false
                // ▶️ logic gốc
                this_.invoke(view)
                // ✅ bật lại sau 500ms
                view.postDelayed(
                    ClickReenabler(0, view),
                    500
                )
            }
            1 -> {
                val this_ = target as ClearableInput
                val input = this_.input
                if (input != null) {
                    input.text?.clear()
                    this_.afterClear()
                }
            }
            2 -> {
                val this_ = target as ClickGate
                this_.reset()
            }
            3 -> {
                val this_ = target as PasswordToggle
                // With no text view attached, the click does nothing.
                val tv = this_.textView ?: return
                // The caret is saved because swapping the transformation method re-sets the text.
                // It is restored only if there was a selection (selectionEnd >= 0).
                val start = tv.selectionEnd
                if (tv.transformationMethod is PasswordTransformationMethod) {
                    this_.textView.transformationMethod = null
                } else {
                    this_.textView.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                if (start >= 0) {
                    this_.textView.setSelection(start)
                }
                this_.refresh()
            }
            4 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }
            5 -> {
                val this_ = target as m_2
                this_.c()
                throw NullPointerException()
            }
            else -> {
                val this_ = target as OnboardingActivity
                val current = (this_.binding as OnboardingBinding).pager.currentItem
                if (this_.pagerAdapter == null) {
                    throw UninitializedPropertyAccessException("lateinit property pagerAdapter has not been initialized")
                }
                // current is read before advancing. A tap on page 1 only moves to page 2, and only
                // a tap made on page 2 leaves onboarding.
                if (current < 2) {
                    (this_.binding as OnboardingBinding).pager.currentItem = current + 1
                }
                if (this_.pagerAdapter == null) {
                    throw UninitializedPropertyAccessException("lateinit property pagerAdapter has not been initialized")
                }
                if (current == 2) {
                    // Non-premium users with a connection go to the store screen. Premium users,
                    // and users with no qualifying network, go straight to MainActivity.
                    if (!Entitlements.isPremium()) {
                        val cm =
                            this_.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val network = cm.activeNetwork
                        if (network != null) {
                            val caps = cm.getNetworkCapabilities(network)
                            // Transports 1 and 0 are NetworkCapabilities.TRANSPORT_WIFI and
                            // TRANSPORT_CELLULAR.
                            if (caps != null && (caps.hasTransport(1) || caps.hasTransport(0))) {
                                try {
                                    val intent = Intent(
                                        this_,
                                        ZennoToActivity::class.java
                                    )
                                    intent.putExtra("ARG_DS_TYPE", "ON_BOARDING")
                                    // finishAffinity closes onboarding and the activities beneath
                                    // it in the task, so back does not return to them.
                                    this_.finishAffinity()
                                    this_.startActivity(intent)
                                    return
                                } catch (e: Exception) {
                                    AppNavigator.logError(e)
                                    // If opening the store fails, this returns without falling
                                    // back to MainActivity.
                                    return
                                }
                            }
                        }
                    }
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
