package app.premium

import com.misalio.imageconverter.ImageConverterApplication
import config.AppRemoteParams
import config.RemoteParam

/**
 * The app's premium check: a purchase recorded by billing, or the remote ad-free flag.
 */
object PremiumState {
    /** How many images a free user may pick before the limit dialog (picker). */
    val FREE_LIMIT = RemoteParam("freeSelectLimit", 20)

    /** Remote flag: the onboarding screen shows a banner to free users. */
    val isOnboardingBannerEnabled = RemoteParam("isOnboardingBannerEnabled", true)

    fun isPremium(): Boolean =
        AppRemoteParams.isAdFree() || ImageConverterApplication.instance?.billingManager?.hasPurchases == true
}

fun isPremium(): Boolean = PremiumState.isPremium()
