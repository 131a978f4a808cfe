/*
 * Serves as a two-argument callback whose behaviour is fixed by kind: kind 1 runs app-session
 * setup on an ImageConverterApplication owner, and every other kind starts a store purchase from a
 * ZennoToActivity owner. The purchase path checks for blocking purchases, builds BillingFlowParams
 * (an optional subscription replacement and the cheapest offer token), launches the billing flow,
 * then logs a click event and starts one polling job. Session setup reads remote parameters to set
 * a user segment, record a first open, register product ids, configure ads and apply daily limits.
 */
package app.billing2

import android.provider.Settings
import android.text.TextUtils
import app.events.DsItemClickEvent
import app.events.FirstOpenEvent
import app.gallery.LogLevel
import app.gallery.parseJsonObject
import app.navigation.AppNavigator
import app.billing.pollPurchases
import app.ui3.log
import app.ui3.logMessage
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import app.events.ZennoToItemParser
import com.misalio.core.data.ZennoToItemDetail
import app.events.SubscriptionListParser
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import config.AppRemoteParams
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import managers.DailyLimitManager
import tracking.EventTracker
import tracking.logEvent

/**
 * A two-argument callable that dispatches on kind. 1 is app session init, and any other value
 * (from 2) launches a direct store purchase. Arguments of the wrong type fail
 * with ClassCastException.
 */
class PurchaseFlowContinuation(val owner: Any, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The owner is cast to a different type in each branch, so the kind must match the object
     * passed as owner.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        1 -> {
            initAppSession(p1, p2)
        }

        else -> {
            val activity = owner as ZennoToActivity
            val purchaseStatus = p1 as ZennoToItemDetail
            p2 as Int
            val billingManager = activity.billingManager
            val zennoToName = activity.appPackageName
            val zennoToCondition = activity.launchSource
            // The launch source stored here is read back as the click event's source once the flow
            // launches.
            billingManager.zennoToName = zennoToName
            billingManager.zennoToCondition = zennoToCondition

            // Any auto-renewing purchase in the item's own purchase list ends the call with
            // nothing launched; a null or empty list lets it continue.
            val isInAppProduct =
                purchaseStatus.purchasesWithProductDetails.purchases?.filter { it.isAutoRenewing }
            if (isInAppProduct.isNullOrEmpty()) {
                // An owned purchase blocks only when one of its product ids matches a
                // subscriptionIds entry flagged isInAppProduct.
                val purchases = activity.billingManager.purchasesLiveData.value ?: emptyList()
                // An owned purchase of an in-app product blocks a new purchase
                val ownedInAppPurchase = purchases.firstOrNull { purchase ->
                    activity.subscriptionIds.firstOrNull {
                        it.item in purchase.products && it.isInAppProduct
                    } != null
                }
                if (ownedInAppPurchase == null) {
                    val anyPurchase = purchases.firstOrNull { it.isAutoRenewing }
                    // The last product of the first auto-renewing purchase is taken, e.g. products
                    // ["basic", "pro"] gives "pro"; an empty list gives null, so no replacement is
                    // built.
                    val oldSku = anyPurchase?.products?.takeIf { it.isNotEmpty() }?.last()
                    val purchaseManager = activity.billingManager
                    val params = purchaseStatus.purchasesWithProductDetails
                    var replaceParams: BillingFlowParams.SubscriptionUpdateParams? = null
                    // Switching from another subscription replaces the currently renewing one
                    if (oldSku != null
                        && oldSku != params.productDetails.productId
                        && params.productDetails.productType == "subs"
                    ) {
                        // When no stored purchase matches oldSku, the flow continues as a plain
                        // purchase without replacement params.
                        val old = purchaseManager.findPurchasesByProductId(oldSku).firstOrNull()
                        if (old != null) {
                            // Replacement mode 5 (DEFERRED) and the old purchase token are carried
                            // into the update params.
                            replaceParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(old.purchaseToken)
                                .setSubscriptionReplacementMode(5)
                                .build()
                        }
                    }

                    val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    builder.setProductDetails(params.productDetails)
                    // Only subscription products get an offer token; other product types are sent
                    // with their details alone.
                    if (params.productDetails.productType == "subs") {
                        val offerDetails = params.productDetails.subscriptionOfferDetails

                        // Pick the offer holding the cheapest pricing phase
                        var cheapestOfferToken = ""
                        var lowestPrice = Long.MAX_VALUE
                        if (offerDetails != null) {
                            for (offerDetail in offerDetails) {
                                for (phase in offerDetail.pricingPhases.pricingPhaseList) {
                                    // Every phase of every offer is compared with a strict
                                    // less-than, so ties keep the earlier offer: offer A with
                                    // phases [0, 9990000] and offer B with [4990000] picks A,
                                    // whose lowest phase is 0.
                                    if (phase.priceAmountMicros < lowestPrice) {
                                        cheapestOfferToken = offerDetail.offerToken
                                        lowestPrice = phase.priceAmountMicros
                                    }
                                }
                            }
                        }
                        // A null or empty offer list leaves the token empty, and the exception is
                        // not caught here, so it leaves invoke before any flow is launched.
                        if (TextUtils.isEmpty(cheapestOfferToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        builder.setOfferToken(cheapestOfferToken)
                    }
                    val flowBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(builder.build()))
                    // Without a replacement no old token reaches the flow.
                    replaceParams?.let { flowBuilder.setSubscriptionUpdateParams(it) }
                    val flowParams = flowBuilder.build()

                    val responseCode: Int
                    val client = purchaseManager.billingClient
                    // When the client is not ready the result is code 6. No billing screen opens,
                    // and neither the click event nor the update polling is started.
                    if (client == null || !client.isReady) {
                        logMessage("BillingClient is not ready", "BillingManager", LogLevel.ERROR)
                        responseCode = 6
                    } else {
                        // The purchase outcome itself arrives through onPurchasesUpdated, not here.
                        val result: BillingResult = client.launchBillingFlow(activity, flowParams)
                        log(2, "launchPurchaseFlow response: ${result.responseCode} ${result.debugMessage}", "BillingManager")
                        responseCode = result.responseCode
                    }
                    // Only a response code of 0 leads to the click event and polling; any other
                    // code just returns.
                    if (responseCode == 0) {
                        val clickedDetails = params.productDetails
                        // A missing product id or a null launch source is reported as
                        // "error_event" instead of failing.
                        val id = clickedDetails?.productId ?: "error_event"
                        val source = purchaseManager.zennoToCondition ?: "error_event"
                        logEvent(DsItemClickEvent(id, source))

                        // Any earlier polling job is cancelled first, so only one job polls
                        // purchase updates at a time; onPurchasesUpdated cancels it.
                        purchaseManager.purchaseCallback?.cancel(null)
                        val productType = params.productDetails.productType
                        // The job runs on the billing manager's scope and is stored in
                        // purchaseCallback, so a later call or onPurchasesUpdated can cancel it.
                        purchaseManager.purchaseCallback = purchaseManager.scope.launch {
                            purchaseManager.pollPurchases(this, productType)
                        }
                    }
                }
            }
            // Every path through this branch returns Unit, including the ones where an existing
            // purchase blocked the flow.
            Unit
        }
    }

    /**
     * The first argument is only type-checked; the second, activated, gates the user segment, the
     * first-open event and the ad unit ids.
     */
    private fun initAppSession(p1: Any?, p2: Any?): Any? {
        val app = owner as ImageConverterApplication
        p1 as Boolean
        val activated = p2 as Boolean
        if (activated) {
            val segmentName = AppRemoteParams.userSegment.value as String
            log(2, "Recording user segment name: $segmentName", "EventTracking")
            val tracking = EventTracker.instance
            // The segment is logged whether or not a tracker exists, but the user property is set
            // only when EventTracker.instance is non-null.
            if (tracking != null) {
                log(2, "Setting user_segment_name to $segmentName", "EventTracking")
                tracking.analytics.setUserProperty("user_segment_name", segmentName)
            }

            val preference = app.sharePreference
            var firstTimeOpen: Any = false
            val prefs = preference.prefs
            // Stored value is read according to the requested type
            val type: KClass<*> = Boolean::class
            if (type == Int::class) {
                firstTimeOpen = prefs.getInt("IS_FIRST_TIME_OPEN_APP", 0)
            } else if (type == Long::class) {
                firstTimeOpen = prefs.getLong("IS_FIRST_TIME_OPEN_APP", 0L)
            } else if (type == Boolean::class) {
                // A missing key reads as false, so a fresh install is treated as a first open.
                firstTimeOpen = prefs.getBoolean("IS_FIRST_TIME_OPEN_APP", false)
            } else if (type == Float::class) {
                firstTimeOpen = prefs.getFloat("IS_FIRST_TIME_OPEN_APP", 0.0f)
            } else if (type == String::class) {
                val stored = prefs.getString("IS_FIRST_TIME_OPEN_APP", null)
                if (stored != null) {
                    firstTimeOpen = stored
                }
            } else if (type == Set::class) {
                val stored = prefs.getStringSet("IS_FIRST_TIME_OPEN_APP", null)
                if (stored != null) {
                    firstTimeOpen = stored
                }
            }
            log(2, "Retrieved data for key: IS_FIRST_TIME_OPEN_APP - value $firstTimeOpen", "MoniqSharePreference")
            // Storing true under the same key that was read above is what makes this branch fire
            // on the first open only.
            if (!(firstTimeOpen as Boolean)) {
                logEvent(FirstOpenEvent)
                app.sharePreference.putPreference(true, "IS_FIRST_TIME_OPEN_APP")
            }
        }
        try {
            val billingManager = app.billingManager
            val items = ZennoToItemParser.parse(AppRemoteParams.zennoToItems.value as String).items
            val subscriptions = SubscriptionListParser.parseList(AppRemoteParams.subscriptions.value as String)
            // Subscription item ids come first and duplicates are removed, e.g. ["a", "b"] plus
            // ["b", "c"] gives ["a", "b", "c"]; a parse failure in either list skips the update
            // entirely and only logs the exception.
            billingManager.updateProductIds((subscriptions.map { it.item } + items).distinct())
        } catch (e: Exception) {
            AppNavigator.logException(e)
        }
        try {
            // The ad unit ids change only when activated, but init runs either way; a failed cast
            // here skips init and all daily limits, because they share this try block.
            if (activated) {
                app.adManager.bannerAdUnitId = AppRemoteParams.bannerAdUnit.value as String
                app.adManager.interstitialAdUnitId = AppRemoteParams.interstitialAdUnit.value as String
                app.adManager.nativeAdId = AppRemoteParams.nativeAdUnit.value as String
            }
            app.adManager.init()
            val limitsJson = (AppRemoteParams.dailyLimits.value as String).parseJsonObject()
            val limits = limitsJson.map { (key, value) -> key to value }.toMap()
            for ((key, value) in limits) {
                val dailyLimitManager = app.dailyLimitManager
                // A value that is not a JSON primitive throws outside the inner catch, which stops
                // the loop, so the remaining keys are not updated.
                val primitive = (value as JsonElement).jsonPrimitive
                var number: Long? = null
                try {
                    number = primitive.long
                } catch (e: NumberFormatException) {
                    // not a number, the limit falls back to 0
                }
                // Values outside the Int range also fall back to 0: "5" gives 5, while 3000000000
                // passes the long parse but fails this check.
                val limit = if (number != null && number >= Int.MIN_VALUE && number <= Int.MAX_VALUE) {
                    number.toInt()
                } else {
                    null
                }
                // Each key is written separately, so limits applied before a failing entry stay
                // applied.
                DailyLimitManager.updateLimitConfig(dailyLimitManager, key as String, limit ?: 0)
            }
        } catch (e: Exception) {
            AppNavigator.logException(e)
        }

        return Unit
    }

}
