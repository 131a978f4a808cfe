package app.premium

import app.zennoto.AppPreferences
import com.misalio.imageconverter.ImageConverterApplication

/**
 * True once the app is bought: the flag BillingManager keeps in AppPreferences.
 */
fun isPremium(): Boolean =
    ImageConverterApplication.instance?.let { AppPreferences(it).isAppPurchased } == true
