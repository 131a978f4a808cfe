package app.billing2

// Left out of the build (README): library code R8 merged into PurchaseFlowContinuation, moved
// here verbatim.
// - kind 0 and checkContextElement are kotlinx.coroutines' SafeCollector context check, which
//   uses the library's internal SafeCollector, ScopeCoroutine and JobSupport parent handle.
// - the user-id block of initAppSession is FirebaseCrashlytics.setUserId inlined; Crashlytics is
//   not in this build.

// from PurchaseFlowContinuation.invoke:
        0 -> {
            checkContextElement(p1 as Int, p2 as CoroutineContext.Element)
        }

// from the end of PurchaseFlowContinuation.initAppSession:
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

// from PurchaseFlowContinuation:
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

// The Play Billing internals that R8 had inlined into the purchase (kind >= 2): the purchase now goes
// through the billing library's public API in PurchaseFlowContinuation. Kept verbatim, by original line.

// from PurchaseFlowContinuation.kt, line 3:
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

// from PurchaseFlowContinuation.kt, line 10:
import androidx.recyclerview.widget.o0_2
import app.analytics.EventLogger
import app.common.Logs
import app.config.RemoteConfigKeys

// from PurchaseFlowContinuation.kt, line 16:
import app.events.UserSegmentConfig
import app.managers.EventTracking
import app.gallery.JsonUtils
import app.util.LogLevel

// from PurchaseFlowContinuation.kt, line 21:
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import com.google.common.collect.ImmutableList
import com.misalio.core.data.ZennoToItem

// from PurchaseFlowContinuation.kt, line 34:
import java.util.Arrays

// from PurchaseFlowContinuation.kt, line 36:
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.coroutines.CoroutineContext

// from PurchaseFlowContinuation.kt, line 49:
 * A two-argument callable that dispatches on kind. 0 is the flow context check, 1 is app session
 * init, and any other value launches a direct store purchase. Arguments of the wrong type fail

// from PurchaseFlowContinuation.kt, line 72:
            activity.packageName

            val zennoToName = activity.zennoToName
            val zennoToCondition = activity.zennoToCondition

// from PurchaseFlowContinuation.kt, line 86:
                val purchases = activity.billingManager.purchases.d() as List<Purchase>? ?: emptyList()

// from PurchaseFlowContinuation.kt, line 89:
                    activity.subscriptions.firstOrNull {

// from PurchaseFlowContinuation.kt, line 103:
                    var replaceParams: E0.k? = null

// from PurchaseFlowContinuation.kt, line 109:
                        val old = purchaseManager.getPurchasesForProduct(oldSku).firstOrNull()

// from PurchaseFlowContinuation.kt, line 111:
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

// from PurchaseFlowContinuation.kt, line 138:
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

// from PurchaseFlowContinuation.kt, line 169:
                        builder.c = cheapestOfferToken

// from PurchaseFlowContinuation.kt, line 171:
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

// from PurchaseFlowContinuation.kt, line 243:
                    // and neither the click event nor the update listener is started.
                    if (!purchaseManager.billingClient.a()) {
                        Logs.logWithLevel("BillingClient is not ready", "BillingManager", LogLevel.ERROR)

// from PurchaseFlowContinuation.kt, line 248:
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

// from PurchaseFlowContinuation.kt, line 536:
                        val id = clickedDetails?.e ?: "error_event"

// from PurchaseFlowContinuation.kt, line 538:
                        EventLogger.logEvent(DsItemClickEvent(id, source))

// from PurchaseFlowContinuation.kt, line 540:
                        // Any earlier update job is cancelled first, so only one collector handles
                        // purchase updates at a time.
                        purchaseManager.purchaseJob?.cancel(null)

// from PurchaseFlowContinuation.kt, line 544:
                        purchaseManager.purchaseJob = purchaseManager.scope.launch(H9.K_2.a) {
                            purchaseManager.handlePurchaseUpdates(productType)

// from PurchaseFlowContinuation.kt, line 563:
            val segmentName = UserSegmentConfig.segment.second as String
            Logs.log(2, "Recording user segment name: $segmentName", "EventTracking")
            val tracking = EventTracking.instance

// from PurchaseFlowContinuation.kt, line 567:
                Logs.log(2, "Setting user_segment_name to $segmentName", "EventTracking")
                tracking.analytics.a.zzb("user_segment_name", segmentName)

// from PurchaseFlowContinuation.kt, line 595:
            Logs.log(2, "Retrieved data for key: IS_FIRST_TIME_OPEN_APP - value $firstTimeOpen", "MoniqSharePreference")

// from PurchaseFlowContinuation.kt, line 599:
                EventLogger.logEvent(FirstOpenEvent)
                app.sharePreference.save(true, "IS_FIRST_TIME_OPEN_APP")

// from PurchaseFlowContinuation.kt, line 607:
            val items = ZennoToItem.fromJson(RemoteConfigKeys.zennoToItems.second as String).items
            val subscriptions = Subscription.listFromJson(RemoteConfigKeys.subscriptions.second as String)

// from PurchaseFlowContinuation.kt, line 611:
            billingManager.loadProducts((subscriptions.map { it.item } + items).distinct())

// from PurchaseFlowContinuation.kt, line 613:
            EventLogger.logException(e)

// from PurchaseFlowContinuation.kt, line 617:
                app.adManager.bannerAdUnit = RemoteConfigKeys.bannerAdUnit.second as String
                app.adManager.interstitialAdUnit = RemoteConfigKeys.interstitialAdUnit.second as String
                app.adManager.nativeAdUnit = RemoteConfigKeys.nativeAdUnit.second as String

// from PurchaseFlowContinuation.kt, line 623:
            val limitsJson = JsonUtils.parseObject(RemoteConfigKeys.dailyLimits.second as String)

// from PurchaseFlowContinuation.kt, line 630:
                    number = X9.C_2(primitive.content).h()
                } catch (e: X9.j) {

// from PurchaseFlowContinuation.kt, line 641:
                dailyLimitManager.setLimit(key as String, limit ?: 0)

// from PurchaseFlowContinuation.kt, line 644:
            EventLogger.logException(e)
