package app.billing2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.recyclerview.widget.o0_2
import app.analytics.EventLogger
import app.common.Logs
import app.config.RemoteConfigKeys
import app.events.DsItemClickEvent
import app.events.FirstOpenEvent
import app.events.UserSegmentConfig
import app.managers.EventTracking
import app.gallery.JsonUtils
import app.util.LogLevel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import com.google.common.collect.ImmutableList
import app.events.ZennoToItemParser
import com.misalio.core.data.ZennoToItemDetail
import app.events.SubscriptionListParser
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

/**
 * A two-argument callable that dispatches on kind. 0 is the flow context check, 1 is app session
 * init, and any other value launches a direct store purchase. Arguments of the wrong type fail
 * with ClassCastException.
 */
class PurchaseFlowContinuation(val owner: Any, val kind: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        0 -> {
            checkContextElement(p1 as Int, p2 as CoroutineContext.Element)
        }

        1 -> {
            initAppSession(p1, p2)
        }

        else -> {
            // The default branch runs the purchase flow for a clicked direct store item. It copies
            // the store name and condition to the billing manager first so later events carry
            // them.
            val activity = owner as ZennoToActivity
            val purchaseStatus = p1 as ZennoToItemDetail
            p2 as Int
            val billingManager = activity.billingManager
            activity.packageName

            val zennoToName = activity.zennoToName
            val zennoToCondition = activity.zennoToCondition
            billingManager.zennoToName = zennoToName
            billingManager.zennoToCondition = zennoToCondition

            // Holds the auto-renewing purchases already attached to the clicked item. The flow
            // continues only when there are none, and a null purchase list counts as none.
            val isInAppProduct =
                purchaseStatus.purchasesWithProductDetails.purchases?.filter { it.isAutoRenewing }
            if (isInAppProduct.isNullOrEmpty()) {
                // A null purchase list is treated as no purchases, so nothing blocks and nothing
                // is replaced.
                val purchases = activity.billingManager.purchases.d() as List<Purchase>? ?: emptyList()
                // An owned purchase of an in-app product blocks a new purchase
                val ownedInAppPurchase = purchases.firstOrNull { purchase ->
                    activity.subscriptions.firstOrNull {
                        // A purchase blocks only if one of its products matches a subscription
                        // entry flagged as an in-app product.
                        it.item in purchase.products && it.isInAppProduct
                    } != null
                }
                if (ownedInAppPurchase == null) {
                    val anyPurchase = purchases.firstOrNull { it.isAutoRenewing }
                    // The last product of the first auto-renewing purchase is the one that would
                    // be replaced. An empty product list gives null, so no replacement is
                    // attempted.
                    val oldSku = anyPurchase?.products?.takeIf { it.isNotEmpty() }?.last()
                    val purchaseManager = activity.billingManager
                    val params = purchaseStatus.purchasesWithProductDetails
                    var replaceParams: E0.k? = null
                    // Switching from another subscription replaces the currently renewing one
                    if (oldSku != null
                        && oldSku != params.productDetails.productId
                        && params.productDetails.productType == "subs"
                    ) {
                        val old = purchaseManager.getPurchasesForProduct(oldSku).firstOrNull()
                        if (old != null) {
                            val purchaseToken = old.purchaseToken
                            // The external transaction id here is always null. So hasOldPurchase
                            // is true exactly when the token is non-empty, and
                            // hasExternalTransactionId is always false. Only the second check can
                            // throw, and it throws when the old purchase has an empty token.
                            val hasOldPurchase = !(TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null))
                            val hasExternalTransactionId = !TextUtils.isEmpty(null)
                            if (hasOldPurchase && hasExternalTransactionId) {
                                throw IllegalArgumentException(
                                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                                )
                            }
                            if (!hasOldPurchase && !hasExternalTransactionId) {
                                throw IllegalArgumentException(
                                    "Old SKU purchase information(token/id) or original external transaction id must be provided."
                                )
                            }
                            // Replacement mode 5 and the old purchase token are carried into the
                            // update params. The original external transaction id stays null.
                            val updateParams = E0.k(0.toByte(), 9)
                            updateParams.c = purchaseToken
                            updateParams.b = 5
                            updateParams.d = null
                            replaceParams = updateParams
                        }
                    }

                    val builder = o0_2(19, false)
                    val productDetails = params.productDetails
                    builder.b = productDetails
                    val oneTimeOffer = productDetails.oneTimePurchaseOfferDetails
                    if (oneTimeOffer != null) {
                        // The one-time offer token is used when present. For subscriptions it is
                        // overwritten by the cheapest offer below.
                        val offerToken = oneTimeOffer.d
                        if (offerToken != null) {
                            builder.c = offerToken
                        }
                    }
                    if (params.productDetails.productType == "subs") {
                        val offerDetails = params.productDetails.subscriptionOfferDetails

                        // Pick the offer holding the cheapest pricing phase
                        var cheapestOfferToken = ""
                        var lowestPrice = Long.MAX_VALUE
                        if (offerDetails != null) {
                            for (offerDetail in offerDetails) {
                                for (phase in offerDetail.pricingPhases.pricingPhaseList) {
                                    if (phase.priceAmountMicros < lowestPrice) {
                                        cheapestOfferToken = offerDetail.offerToken
                                        lowestPrice = phase.priceAmountMicros
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(cheapestOfferToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        builder.c = cheapestOfferToken
                    }
                    zzaa.zzc(
                        builder.b as ProductDetails?,
                        "ProductDetails is required for constructing ProductDetailsParams."
                    )
                    if ((builder.b as ProductDetails).subscriptionOfferDetails != null) {
                        zzaa.zzc(
                            builder.c as String?,
                            "offerToken is required for constructing ProductDetailsParams for subscriptions."
                        )
                    }
                    val productList = ImmutableList.of(v4.b_2(builder))

                    var updateBuilder = G5.e_2()
                    updateBuilder.b = 0
                    updateBuilder.c = true
                    val productParamsList = ArrayList<v4.b_2>(productList)
                    // Without a replacement the default params keep mode 0, so no prorationMode or
                    // old token reaches the bundle.
                    if (replaceParams != null) {
                        updateBuilder = G5.e_2()
                        updateBuilder.d = replaceParams.c as String?
                        updateBuilder.b = replaceParams.b
                        updateBuilder.e = replaceParams.d as String?
                    }

                    // The list built above always holds exactly one product, so these checks
                    // cannot fail for now. They still hold for multi-product lists.
                    val hasProducts = !productParamsList.isEmpty()
                    if (!hasProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }

                    val firstProduct: v4.b_2 = productParamsList[0]
                    for (index in 0 until productParamsList.size) {
                        val productParams: v4.b_2? = productParamsList[index]
                        if (productParams == null) {
                            throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        }
                        if (index != 0) {
                            val details = productParams.a
                            // play_pass_subs products are exempt from the same-type rule, and
                            // below from the same-package rule.
                            if (details.productType != firstProduct.a.productType
                                && details.productType != "play_pass_subs"
                            ) {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }
                    val packageName: String = firstProduct.a.b.optString("packageName")
                    for (productParams in productParamsList) {
                        if (firstProduct.a.productType != "play_pass_subs"
                            && productParams.a.productType != "play_pass_subs"
                            && packageName != productParams.a.b.optString("packageName")
                        ) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }

                    val flowParams = A.e_2()
                    // A non-empty package name on the first product sets this flag, which alone
                    // triggers the extra-params support check below.
                    flowParams.a = hasProducts && !productParamsList[0].a.b.optString("packageName").isEmpty()
                    flowParams.c = null
                    flowParams.d = null
                    flowParams.e = updateBuilder.a()
                    flowParams.g = ArrayList<Any?>()
                    flowParams.b = false
                    flowParams.f = zzai.zzj(productParamsList)

                    val responseCode: Int
                    // When the client is not ready the result is code 6. No billing screen opens,
                    // and neither the click event nor the update listener is started.
                    if (!purchaseManager.billingClient.a()) {
                        Logs.logWithLevel("BillingClient is not ready", "BillingManager", LogLevel.ERROR)
                        responseCode = 6
                    } else {
                        val client = purchaseManager.billingClient
                        // Every failure path returns its own BillingResult. Only a result with
                        // code 0 leads to the click event and the purchase update job.
                        val result: BillingResult = run launch@{
                            if (client.d?.c == null) {
                                val noListener = v4.o_2.q
                                client.g(v4.m_2.a(12, 2, noListener))
                                return@launch noListener
                            }

                            if (!client.a()) {
                                val disconnected = v4.o_2.j
                                client.g(v4.m_2.a(2, 2, disconnected))
                                client.d(disconnected)
                                return@launch disconnected
                            }

                            val skuDetailsList = ArrayList<Any?>()
                            skuDetailsList.addAll(flowParams.g as ArrayList<*>)

                            val productParams = flowParams.f as List<*>
                            com.mbridge.msdk.activity.a_2.t(zzan.zza(skuDetailsList, null))

                            val firstParams = zzan.zza(productParams, null) as v4.b_2
                            val productId = firstParams.a.productId
                            val productType = firstParams.a.productType
                            if (productType == "subs" && !client.i) {
                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                                val unsupported = v4.o_2.l
                                client.g(v4.m_2.a(9, 2, unsupported))
                                client.d(unsupported)
                                return@launch unsupported
                            }

                            // Any extra parameter forces the extra-params support check, including
                            // a non-zero replacement mode or a non-empty package name flag. A
                            // replacement purchase or a product carrying a package name therefore
                            // fails on clients without that support.
                            if (((flowParams.c as String?) != null
                                        || (flowParams.d as String?) != null
                                        || ((flowParams.e as E0.k).d as String?) != null
                                        || (flowParams.e as E0.k).b != 0
                                        || flowParams.a
                                        || flowParams.b) && !client.k
                            ) {
                                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                                val unsupported = v4.o_2.f
                                client.g(v4.m_2.a(18, 2, unsupported))
                                client.d(unsupported)
                                return@launch unsupported
                            }

                            if (skuDetailsList.size > 1 && !client.o) {
                                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                                val unsupported = v4.o_2.m
                                client.g(v4.m_2.a(19, 2, unsupported))
                                client.d(unsupported)
                                return@launch unsupported
                            }

                            if (!productParams.isEmpty() && !client.p) {
                                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                                val unsupported = v4.o_2.o
                                client.g(v4.m_2.a(20, 2, unsupported))
                                client.d(unsupported)
                                return@launch unsupported
                            }

                            val launchActivity: Activity
                            val future: Future<*>?
                            val errorLogCode: Int
                            if (client.k) {
                                val enablePendingPurchases = client.l
                                val enableAlternativeBilling = client.u
                                val libraryVersion = client.b
                                val bundle = Bundle()
                                bundle.putString("playBillingLibraryVersion", libraryVersion)
                                val replacementMode = (flowParams.e as E0.k).b
                                // Mode 0 means no replacement and is left out of the bundle. A
                                // replacement from the switch above sends 5.
                                if (replacementMode != 0) {
                                    bundle.putInt("prorationMode", replacementMode)
                                }
                                if (!TextUtils.isEmpty(flowParams.c as String?)) {
                                    bundle.putString("accountId", flowParams.c as String?)
                                }
                                if (!TextUtils.isEmpty(flowParams.d as String?)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.d as String?)
                                }
                                if (flowParams.b) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList(
                                        "skusToReplace",
                                        ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                                    )
                                }
                                if (!TextUtils.isEmpty((flowParams.e as E0.k).c as String?)) {
                                    bundle.putString("oldSkuPurchaseToken", (flowParams.e as E0.k).c as String?)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null)
                                }
                                if (!TextUtils.isEmpty((flowParams.e as E0.k).d as String?)) {
                                    bundle.putString("originalExternalTransactionId", (flowParams.e as E0.k).d as String?)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null)
                                }
                                if (enablePendingPurchases) {
                                    bundle.putBoolean("enablePendingPurchases", true)
                                }
                                if (enableAlternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true)
                                }
                                if (!skuDetailsList.isEmpty()) {
                                    val skuDetailsTokens = ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    val skuIterator = skuDetailsList.iterator()
                                    if (skuIterator.hasNext()) {
                                        com.mbridge.msdk.activity.a_2.t(skuIterator.next())
                                        throw NullPointerException()
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                    }
                                    if (skuDetailsList.size > 1) {
                                        val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                        val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                        if (1 < skuDetailsList.size) {
                                            com.mbridge.msdk.activity.a_2.t(skuDetailsList[1])
                                            throw NullPointerException()
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                    }
                                    launchActivity = activity
                                } else {
                                    val additionalSkus = ArrayList<String>(productParams.size - 1)
                                    val additionalSkuTypes = ArrayList<String>(productParams.size - 1)
                                    val skuDetailsTokens = ArrayList<String>()
                                    val offerIdTokens = ArrayList<String>()
                                    val serializedDocIds = ArrayList<String>()
                                    launchActivity = activity
                                    for (index in 0 until productParams.size) {
                                        val productParam = productParams[index] as v4.b_2
                                        val details = productParam.a
                                        if (!details.f.isEmpty()) {
                                            skuDetailsTokens.add(details.f)
                                        }
                                        offerIdTokens.add(productParam.b)
                                        if (!TextUtils.isEmpty(details.g)) {
                                            serializedDocIds.add(details.g)
                                        }
                                        if (index > 0) {
                                            additionalSkus.add((productParams[index] as v4.b_2).a.productId)
                                            additionalSkuTypes.add((productParams[index] as v4.b_2).a.productType)
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                    }
                                }
                                // The ProductDetails branch always puts SKU_OFFER_ID_TOKEN_LIST in
                                // the bundle, so that path fails here when the client lacks
                                // support for it.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                    val unsupported = v4.o_2.n
                                    client.g(v4.m_2.a(21, 2, unsupported))
                                    client.d(unsupported)
                                    return@launch unsupported
                                }
                                val hasPackageName: Boolean
                                if (!TextUtils.isEmpty(firstParams.a.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstParams.a.b.optString("packageName"))
                                    hasPackageName = true
                                } else {
                                    hasPackageName = false
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null)
                                }
                                val intent = launchActivity.intent
                                if (intent == null) {
                                    zzb.zzk("BillingClient", "Activity's intent is null.")
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    val stringExtra = intent.getStringExtra("PROXY_PACKAGE")
                                    bundle.putString("proxyPackage", stringExtra)
                                    try {
                                        bundle.putString(
                                            "proxyPackageVersion",
                                            client.e.packageManager.getPackageInfo(stringExtra!!, 0).versionName
                                        )
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        bundle.putString("proxyPackageVersion", "package not found")
                                    }
                                }
                                // Picks the request version from client support. With
                                // ProductDetails present and supported it is 17, otherwise 15 when
                                // a package name was found and supported, then 9, else 6.
                                val requestVersion = if (client.p && !productParams.isEmpty()) 17
                                else if (client.n && hasPackageName) 15
                                else if (client.l) 9
                                else 6
                                // Both the submission and the later get use 5000 ms. A slow
                                // response therefore ends in the TimeoutException branch instead
                                // of blocking the caller.
                                future = client.f(
                                    v4.k(client, requestVersion, productId, productType, flowParams, bundle),
                                    5000L, null, client.c
                                )
                                errorLogCode = 78
                            } else {
                                launchActivity = activity
                                future = client.f(v4.j(client, productId, productType, 2), 5000L, null, client.c)
                                errorLogCode = 80
                            }
                            try {
                                if (future == null) {
                                    val disconnected = v4.o_2.j
                                    client.g(v4.m_2.a(25, 2, disconnected))
                                    client.d(disconnected)
                                    return@launch disconnected
                                }
                                val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                val buyCode = zzb.zzb(response, "BillingClient")
                                val debugMessage = zzb.zzg(response, "BillingClient")
                                // A non-zero buy code aborts before any activity starts. The
                                // logged code is 23 when a response bundle exists, otherwise 78 or
                                // 80 depending on which request path ran.
                                if (buyCode != 0) {
                                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: $buyCode")
                                    val error = v4.o_2.a(buyCode, debugMessage)
                                    client.g(v4.m_2.a(if (response != null) 23 else errorLogCode, 2, error))
                                    client.d(error)
                                    return@launch error
                                }
                                // The buy PendingIntent is handed to ProxyBillingActivity, which
                                // the billing library uses to show the purchase screen.
                                val targetIntent = Intent(launchActivity, ProxyBillingActivity::class.java)
                                targetIntent.putExtra(
                                    "BUY_INTENT",
                                    response!!.getParcelable<PendingIntent>("BUY_INTENT")
                                )
                                launchActivity.startActivity(targetIntent)
                            } catch (e2: TimeoutException) {
                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e2)
                                val timeout = v4.o_2.k
                                client.g(v4.m_2.a(4, 2, timeout))
                                client.d(timeout)
                                return@launch timeout
                            } catch (e2: CancellationException) {
                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e2)
                                val timeout = v4.o_2.k
                                client.g(v4.m_2.a(4, 2, timeout))
                                client.d(timeout)
                                return@launch timeout
                            } catch (e3: Exception) {
                                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e3)
                                val failure = v4.o_2.j
                                client.g(v4.m_2.a(5, 2, failure))
                                client.d(failure)
                                return@launch failure
                            }
                            // The success result is reached only after the billing activity was
                            // started. The purchase outcome itself arrives through the purchase
                            // update handling, not here.
                            v4.o_2.i
                        }
                        Logs.log(2, "launchPurchaseFlow response: ${result.responseCode} ${result.debugMessage}", "BillingManager")
                        responseCode = result.responseCode
                    }
                    if (responseCode == 0) {
                        val clickedDetails = params.productDetails
                        // A missing product id or store condition is logged as "error_event" so
                        // the click event is still recorded.
                        val id = clickedDetails?.e ?: "error_event"
                        val source = purchaseManager.zennoToCondition ?: "error_event"
                        EventLogger.logEvent(DsItemClickEvent(id, source))

                        // Any earlier update job is cancelled first, so only one collector handles
                        // purchase updates at a time.
                        purchaseManager.purchaseJob?.cancel(null)
                        val productType = params.productDetails.productType
                        purchaseManager.purchaseJob = purchaseManager.scope.launch(H9.K_2.a) {
                            purchaseManager.handlePurchaseUpdates(productType)
                        }
                    }
                }
            }
            Unit
        }
    }

    /**
     * p1 is cast but never used. The activation flag gates segment recording, the first-open event
     * and the ad unit ids. Product loading, ad init, daily limits and the user id always run.
     */
    private fun initAppSession(p1: Any?, p2: Any?): Any? {
        val app = owner as ImageConverterApplication
        p1 as Boolean
        val activated = p2 as Boolean
        if (activated) {
            val segmentName = UserSegmentConfig.segment.second as String
            Logs.log(2, "Recording user segment name: $segmentName", "EventTracking")
            val tracking = EventTracking.instance
            if (tracking != null) {
                Logs.log(2, "Setting user_segment_name to $segmentName", "EventTracking")
                tracking.analytics.a.zzb("user_segment_name", segmentName)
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
            Logs.log(2, "Retrieved data for key: IS_FIRST_TIME_OPEN_APP - value $firstTimeOpen", "MoniqSharePreference")
            // The first-open event is logged once. The flag is saved only after the event is
            // logged, so if logging throws, the next launch tries again.
            if (!(firstTimeOpen as Boolean)) {
                EventLogger.logEvent(FirstOpenEvent)
                app.sharePreference.save(true, "IS_FIRST_TIME_OPEN_APP")
            }
        }
        // A failure while parsing product config is logged and does not stop the ad and limit
        // setup below.
        try {
            val billingManager = app.billingManager
            val items = ZennoToItemParser.parse(RemoteConfigKeys.zennoToItems.second as String).items
            val subscriptions = SubscriptionListParser.parseList(RemoteConfigKeys.subscriptions.second as String)
            // Subscription items come first, then direct store items. distinct keeps the first
            // occurrence of each id.
            billingManager.loadProducts((subscriptions.map { it.item } + items).distinct())
        } catch (e: Exception) {
            EventLogger.logException(e)
        }
        try {
            if (activated) {
                app.adManager.bannerAdUnit = RemoteConfigKeys.bannerAdUnit.second as String
                app.adManager.interstitialAdUnit = RemoteConfigKeys.interstitialAdUnit.second as String
                app.adManager.nativeAdUnit = RemoteConfigKeys.nativeAdUnit.second as String
            }
            // Init runs even when not activated, using whatever ad unit ids were set before.
            app.adManager.init()
            val limitsJson = JsonUtils.parseObject(RemoteConfigKeys.dailyLimits.second as String)
            val limits = limitsJson.map { (key, value) -> key to value }.toMap()
            for ((key, value) in limits) {
                val dailyLimitManager = app.dailyLimitManager
                val primitive = (value as JsonElement).jsonPrimitive
                var number: Long? = null
                try {
                    number = X9.C_2(primitive.content).h()
                } catch (e: X9.j) {
                    // not a number, the limit falls back to 0
                }
                // Values outside the Int range also become 0. For example, {"convert": 5,
                // "resize": 3000000000} sets convert to 5 and resize to 0.
                val limit = if (number != null && number >= Int.MIN_VALUE && number <= Int.MAX_VALUE) {
                    number.toInt()
                } else {
                    null
                }
                dailyLimitManager.setLimit(key as String, limit ?: 0)
            }
        } catch (e: Exception) {
            EventLogger.logException(e)
        }

        val androidId: String = Settings.Secure.getString(app.contentResolver, "android_id")
        // The id is upper-cased with the device's default locale before it is compared with the
        // stored one.
        val userId = androidId.uppercase(Locale.getDefault())
        val userMetadata = k6.c_2.a().a.g.d
        val sanitizedId = p6.d_2.a(1024, userId)
        var unchanged = false
        // The compare and the set happen under the same lock, so two callers cannot both see a
        // change for the same id. The set also marks the reference.
        synchronized(userMetadata.g as AtomicMarkableReference<*>) {
            val currentId = (userMetadata.g as AtomicMarkableReference<*>).reference as String?
            unchanged = sanitizedId == currentId
            if (!unchanged) {
                (userMetadata.g as AtomicMarkableReference<String?>).set(sanitizedId, true)
            }
        }
        // The follow-up work is queued outside the lock and only when the id actually changed.
        if (!unchanged) {
            (userMetadata.c as Q6.v_2).p(T6.g_2(userMetadata, 5))
        }
        return Unit
    }

    /**
     * Used as a fold step over the elements of an emitting coroutine context. It counts the
     * elements that match the collecting context. Any element that is not the same instance
     * returns Int.MIN_VALUE, so the running total stays far below any real element count and the
     * caller's size comparison fails.
     */
    private fun checkContextElement(count: Int, value: CoroutineContext.Element): Int {
        val key = value.key
        val element = (owner as L9.s_2).g[key]
        if (key !== Job) {
            // Any other element must be the very same one as in the collecting context
            return if (value !== element) Int.MIN_VALUE else count + 1
        }

        val collectJob = element as Job?
        var emissionParentJob: Job? = value as Job
        // Walk up scoped coroutines until the collector's job or a non-scoped job is reached
        while (true) {
            // The walk stops at the collector's job, at the first job outside the scoped type, or
            // when a missing parent handle leaves null.
            if (emissionParentJob == null) {
                break
            }
            if (emissionParentJob === collectJob || emissionParentJob !is M9.q_2<*>) {
                break
            }
            val parentHandle = H9.l0_2.b.get(emissionParentJob) as H9.j?
            emissionParentJob = parentHandle?.parent
        }
        // Passes only when the walk ends exactly on the collector's job. If the collecting context
        // has no Job, the emitting chain must also end in null.
        check(emissionParentJob === collectJob) {
            "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
        }
        // A collecting context without a Job adds nothing for this element, so the count matches a
        // collecting context that has one element fewer.
        return if (collectJob == null) count else count + 1
    }

}
