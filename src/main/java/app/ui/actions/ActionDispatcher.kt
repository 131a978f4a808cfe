/*
 * Runs one of several screen callbacks, chosen by the kind fixed at construction, by casting
 * target and value to the types that kind expects. The callbacks toggle the pro cards on the
 * settings screen, forward a non-null value to a wrapped function, set image semantics, hand back
 * an ad view, write a Compose state or a stored preference, or show or clear the onboarding
 * banner. Each branch returns Unit except kind 3, which returns the target itself. A target or
 * value of the wrong type for the kind throws ClassCastException.
 */
package app.ui.actions

import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.core.view.get
import app.ads2.BannerAdListener
import app.zennoto.AppPreferences
import binding.ActivitySettingsBinding
import config.AppRemoteParams
import app.premium.PremiumState
import app.ui3.logDebug
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.misalio.imageconverter.ui.onboarding.OnboardingActivity
import com.misalio.imageconverter.ui.settings.SettingActivity

// Callbacks for the settings, main and onboarding screens, chosen by kind
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Each call runs only the branch for this instance's kind, so one dispatcher always performs
     * the same action.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 4 and 5 are in ActionDispatcherInternals.kt.
        return when (kind) {
            0 -> {
                val isPurchased = value as Boolean
                val activity = target as SettingActivity
                // The user counts as pro if either flag says so. For example, value false with
                // PremiumState.isPremium() true still counts as pro.
                val isPro = isPurchased || PremiumState.isPremium()
                val binding = activity.binding!!
                // The two cards are set opposite to each other, so exactly one of them is visible.
                binding.cvPro.visibility = if (!isPro) View.VISIBLE else View.GONE
                binding.clProActivatedCard.visibility = if (isPro) View.VISIBLE else View.GONE
                Unit
            }
            1 -> {
                val action = target as (Any?) -> Any?
                if (value != null) {
                    action.invoke(value)
                }
                Unit
            }
            2 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = target as String
                // The target string becomes the spoken description, and the Image role lets
                // accessibility services announce the node as an image.
                receiver.role = Role.Image
                Unit
            }
            // The ad view is handed back unchanged.
            3 -> target as AdView
            6 -> {
                (target as MutableIntState).intValue = value as Int
                Unit
            }
            7 -> {
                (target as AppPreferences).putPreference(value as Boolean, "IS_APP_PURCHASED")
                Unit
            }
            // The target is MainActivity's premium state (MainActivity.isAppPurchased is in no
            // file; MainActivity passes its premiumState).
            8 -> {
                (target as MutableState<Boolean>).value = value as Boolean
                Unit
            }
            else -> {
                val isPurchased = value as Boolean
                val activity = target as OnboardingActivity
                // The banner is considered only when neither the passed flag nor the shared
                // premium state marks the user as premium. Otherwise the container is emptied and
                // hidden below.
                if (!isPurchased && !PremiumState.isPremium()) {
                    // When the remote flag is off, nothing happens and the container is left as it
                    // is.
                    if (PremiumState.isOnboardingBannerEnabled.value as Boolean) {
                        val adManager = activity.adManager
                        val adsContainer = activity.binding!!.adsContainer
                        // The banner's load, impression and open callbacks do nothing here.
                        val adsCallback = { _: Boolean -> }
                        val eventCallback = {}
                        val otherEventCallback = {}
                        val forcePremium = AppRemoteParams.adFree
                        val billingManager = adManager.billingManager
                        // An empty ad unit id, existing purchases or the remote ad-free flag each
                        // suppress the banner. In that case only the first child of the container
                        // is removed.
                        if (adManager.bannerAdUnitId.length == 0 || billingManager.hasPurchases || forcePremium.value as Boolean) {
                            if (adsContainer.childCount > 0) {
                                adsContainer.removeViewAt(0)
                            }
                            logDebug(
                                2,
                                "The Banner Ad is either null | disabled | isPremium : ${billingManager.hasPurchases} | isForcePremium : ${forcePremium.value} ",
                                "AdManager"
                            )
                        } else {
                            val adContext = adManager.context
                            // Reuse the banner already in the container, or add a new one
                            val view: BaseAdView
                            if (adsContainer.childCount > 0) {
                                // If the first child is not an AdView, a new one is added after
                                // the existing children rather than replacing them.
                                view = (adsContainer[0] as? AdView) ?: AdView(adContext).also {
                                    adsContainer.addView(it)
                                }
                            } else {
                                view = AdView(adContext)
                                adsContainer.addView(view)
                            }
                            // The unit id is set only when empty, so a reused view keeps the id it
                            // already has.
                            if (view.adUnitId.isNullOrEmpty()) view.adUnitId = adManager.bannerAdUnitId
                            val display = Resources.getSystem().displayMetrics
                            val density = display.density
                            // An unmeasured container has width 0, so the full screen width is
                            // used instead.
                            val adWidthPixels = adsContainer.width.toFloat().takeIf { it > 0 } ?: display.widthPixels.toFloat()
                            // Width in dp. For example, 1080 px at density 2.75 gives 392.
                            val adWidth = (adWidthPixels / density).toInt()
                            // The adaptive anchored size is computed once, so a reused view keeps
                            // its earlier size.
                            if (view.adSize == null) view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adContext, adWidth))
                            view.loadAd(AdRequest.Builder().build())
                            // The listener is attached after loadAd is called, with the no-op
                            // callbacks defined above.
                            view.adListener = BannerAdListener(adsContainer, adsCallback, eventCallback, otherEventCallback)
                        }
                    }
                } else {
                    val adsContainer = activity.binding!!.adsContainer
                    // Removing every child and hiding the container means premium users see no
                    // banner space at all.
                    adsContainer.removeAllViews()
                    adsContainer.visibility = View.GONE
                }
                Unit
            }
        }
    }
}
