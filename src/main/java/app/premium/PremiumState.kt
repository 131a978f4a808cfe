package app.premium

import com.misalio.imageconverter.ImageConverterApplication

/**
 * Premium checks: the user is premium while the billing manager holds a purchase.
 */
object PremiumState {
    fun isPremium(): Boolean = ImageConverterApplication.instance?.billingManager?.hasPurchases == true
}

fun isPremium(): Boolean = PremiumState.isPremium()
