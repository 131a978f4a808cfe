/*
 * Wraps a Google Play BillingClient. It connects, queries product details and purchases for the
 * configured product ids, and keeps the results in two in-memory lists that it republishes through
 * LiveData. A successful setup and a change of product ids both start the same four queries, run
 * as coroutines on a main-dispatcher scope. Purchase updates flow from onPurchasesUpdated into
 * processPurchases, which appends them, reattaches them to each product details entry,
 * acknowledges new unacknowledged ones and recomputes the purchased flag. That flag is persisted
 * in AppPreferences, so it is known before any query returns. Every client call returns early when
 * billingClient is null.
 */
package app.billing

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.events.InAppPurchaseEvent
import app.events.PurchaseTrackingEvent
import app.gallery.LogLevel
import app.ui3.log
import app.ui3.logMessage
import app.zennoto.AppPreferences

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.misalio.core.data.PurchasesWithProductDetails

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import tracking.logEvent

class BillingManager(
    application: Application,
    var productIds: List<String>
) : PurchasesUpdatedListener, BillingClientStateListener {
    val context: Context = application
    var billingClient: BillingClient? = null
    var obfuscatedAccountId: String? = null
    var obfuscatedProfileId: String? = null
    /** The store's package name and launch type, which in_app_purchase carries (page_name, direct_store_condition). */
    var zennoToName: String? by this::obfuscatedAccountId
    var zennoToCondition: String? by this::obfuscatedProfileId
    val preferences = AppPreferences(application)

    /**
     * SupervisorJob keeps one failed query coroutine from cancelling the others; Dispatchers.Main
     * means launched work is dispatched to the main thread rather than run inline.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Accumulates purchases across callbacks: processPurchases only appends, so a purchase
     * reported twice is held twice, and only updateProductIds empties the list.
     */
    val purchases = ArrayList<Purchase>()
    val productDetailsList = ArrayList<PurchasesWithProductDetails>()
    /**
     * Seeded from the persisted flag so that observers of purchaseStatusLiveData get the last
     * known status before any query completes.
     */
    var hasPurchases = preferences.isAppPurchased
    val purchaseStatusLiveData = MutableLiveData(hasPurchases)
    var connectionState = 1
    val purchasesLiveData = MutableLiveData<List<Purchase>>()
    val productDetailsLiveData = MutableLiveData<List<PurchasesWithProductDetails>>()

    fun connect() {
        log(2, "Connecting to Billing Service", "BillingManager")
        // Without a client this returns silently, and a client that is already ready is not
        // started again, so repeated calls from the retry path do not reconnect.
        val client = billingClient ?: return
        if (!client.isReady) {
            client.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage
        log(2, "Billing setup finished: $responseCode $debugMessage", "BillingManager")

        // Here 0 is the success code, and both product types are queried for details and
        // purchases. The queries are launched coroutines, so updatePurchaseStatus below sees only
        // the purchases already in the list, not the results of these queries.
        if (responseCode == 0) {
            connectionState = 1
            queryProductDetails("subs")
            queryProductDetails("inapp")
            queryPurchases("inapp")
            queryPurchases("subs")
            updatePurchaseStatus()
        } else {
            logMessage("Billing setup failed with code $responseCode: $debugMessage", "BillingManager", LogLevel.ERROR)
        }
    }

    /**
     * A lost connection is retried with backoff (see retryConnection).
     */
    override fun onBillingServiceDisconnected() {
        scope.launch { retryConnection(this@BillingManager) { connect() } }
    }

    var purchaseCallback: Job? = null
    var subscriptionCallback: Job? = null

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A new update cancels both jobs, if set, before anything else is handled.
        purchaseCallback?.cancel(null)
        subscriptionCallback?.cancel(null)

        val responseCode = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage
        log(2, "Purchases updated: $responseCode $debugMessage", "BillingManager")

        // Runs for every response code, before the code is checked. Ids with a dot are reported by
        // their last segment: "com.app.pro" gives "pro", and "pro." gives an empty string. split
        // never returns an empty list, so the isNotEmpty check always passes.
        purchases?.forEach { purchase ->
            purchase.products.forEach { productId ->
                if (productId.contains(".")) {
                    val split = productId.split(".")
                    if (split.isNotEmpty()) {
                        logEvent(PurchaseTrackingEvent(split.last()))
                    }
                } else {
                    logEvent(PurchaseTrackingEvent(productId))
                }
            }
        }

        when (responseCode) {
            0 -> {
                // Each purchase gets an InAppPurchaseEvent, with null account, order and profile
                // ids sent as empty strings.
                if (purchases != null && purchases.isNotEmpty()) {
                    purchases.forEach { purchase ->
                        logEvent(
                            InAppPurchaseEvent(
                                obfuscatedAccountId.orEmpty(),
                                purchase.packageName,
                                purchase.orderId.orEmpty(),
                                obfuscatedProfileId.orEmpty(),
                                purchase.purchaseToken
                            )
                        )
                    }
                    processPurchases(purchases)
                } else {
                    log(2, "No purchases found", "BillingManager")
                    // A success with no purchases still republishes the lists and recomputes the
                    // status, without adding anything.
                    processPurchases(null)
                }
            }
            1 -> log(2, "Purchase canceled by user", "BillingManager")
            7 -> log(2, "Item already owned", "BillingManager")
            else -> logMessage("Purchase failed with code $responseCode: $debugMessage", "BillingManager", LogLevel.ERROR)
        }
    }

    fun processPurchases(newPurchases: List<Purchase>?) {
        log(2, "Processing purchases: ${newPurchases?.size ?: 0}", "BillingManager")
        // The shared list itself is posted, not a copy, so observers hold the same instance that
        // this class keeps mutating.
        purchases.apply {
            newPurchases?.let { addAll(it) }
        }.also { purchasesLiveData.postValue(it) }

        // Every product details entry gets a fresh list of the purchases whose products include
        // its id, rebuilt from all accumulated purchases, not just the new ones.
        productDetailsList.forEach {
            val productId = it.productDetails.productId
            val relevantPurchases = findPurchasesByProductId(productId)
            val subscriptions = relevantPurchases.toMutableList()
            it.purchases = subscriptions
        }
        productDetailsLiveData.postValue(productDetailsList)

        // Only the newly delivered purchases are checked, so an unacknowledged purchase already in
        // the list is not acknowledged again here.
        newPurchases?.let { purchases ->
            val acknowledged = purchases.filter { it.isAcknowledged }
            val unacknowledged = purchases.filter { !it.isAcknowledged }

            log(2, "Acknowledgement status - Acknowledged: ${acknowledged.size}, Unacknowledged: ${unacknowledged.size}", "BillingManager")

            unacknowledged.forEach { acknowledgePurchase(it) }
        }

        updatePurchaseStatus()
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        val token = purchase.purchaseToken
        log(2, "Acknowledging purchase", "BillingManager")
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        // The params are built first; with no client the purchase stays unacknowledged.
        val client = billingClient ?: return
        val callback = AcknowledgeCallback(0)
        // A failed precondition (client not ready, no token) is reported to the callback
        client.acknowledgePurchase(params, callback)
    }

    fun queryProductDetails(productType: String) {
        if (productIds.isEmpty()) return
        // Builds one Product entry per id, all with the given type: ids [a, b] with "subs" give
        // two subs entries. An empty id list sends no request at all.
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        val client = billingClient ?: return
        scope.launch { BillingQuery(1, this@BillingManager, params).run(client) }
    }

    fun queryPurchases(productType: String) {
        log(2, "Querying purchases of type: $productType", "BillingManager")
        val client = billingClient ?: return
        scope.launch { BillingQuery(0, this@BillingManager, productType).run(client) }
    }

    fun updateProductIds(newProductIds: List<String>) {
        // Lists compare by content, so the same ids in the same order change nothing. Otherwise
        // both caches are emptied and posted empty. The final updatePurchaseStatus then sees an
        // empty list, so it flips a true status to false and persists that until purchases are
        // added again.
        if (productIds != newProductIds) {
            log(2, "Product ids updated $newProductIds", "BillingManager")
            productIds = newProductIds
            purchases.clear()
            productDetailsList.clear()
            purchasesLiveData.postValue(purchases)
            productDetailsLiveData.postValue(productDetailsList)
            queryProductDetails("subs")
            queryProductDetails("inapp")
            queryPurchases("inapp")
            queryPurchases("subs")
            updatePurchaseStatus()
        }
    }

    fun updatePurchaseStatus() {
        // Any purchase in the list counts, whatever its state or acknowledgement. The preference
        // is written and the LiveData posted only when the value changes.
        val hasValidPurchase = purchases.isNotEmpty()
        log(2, "Purchase status updated: $hasValidPurchase", "BillingManager")
        if (hasPurchases != hasValidPurchase) {
            hasPurchases = hasValidPurchase
            preferences.isAppPurchased = hasPurchases
            purchaseStatusLiveData.postValue(hasPurchases)
        }
    }

    fun findPurchasesByProductId(productId: String): ArrayList<Purchase> {
        // Matches exact ids in each purchase's product list and returns a new ArrayList, so
        // callers may change the result without touching purchases.
        return purchases.filterTo(ArrayList()) { it.products.contains(productId) }
    }
}
