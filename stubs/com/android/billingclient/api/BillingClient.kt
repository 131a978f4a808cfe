// Stand-in for the Play Billing library's BillingClient (com.android.billingclient:billing),
// with only the members the app calls. It answers as for an unpaid user: no purchases, and
// product details made from the ids the app asks for. Only a test's own call to
// completePurchase (not a Play Billing API) completes a purchase. Listeners run on the main
// thread, as with the real client.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject

open class BillingClient(val context: Context, val listener: PurchasesUpdatedListener?) {

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this
        fun build(): BillingClient = BillingClient(context, listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }

    private val main = Handler(Looper.getMainLooper())
    private var ready = false
    /** Purchases the user owns; empty until a test completes one. */
    private val owned = ArrayList<Purchase>()
    private val productTypes = HashMap<String, String>()

    val isReady: Boolean get() = ready

    fun startConnection(listener: BillingClientStateListener) {
        main.post {
            ready = true
            listener.onBillingSetupFinished(ok())
        }
    }

    fun endConnection() {
        ready = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Each id is answered under one type only: one-time ("lifetime", "inapp" or "one_time" in
        // the id) or else subscription.
        val details = params.productList.filter { (it.productType == ProductType.INAPP) == isOneTime(it.productId) }.map {
            productTypes[it.productId] = it.productType
            ProductDetails.forProduct(it.productId, it.productType, context.packageName)
        }
        main.post { listener.onProductDetailsResponse(ok(), details) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val result = owned.filter { p -> p.products.any { productTypes[it] == params.productType } }
        main.post { listener.onQueryPurchasesResponse(ok(), result) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val index = owned.indexOfFirst { it.purchaseToken == params.purchaseToken }
        if (index >= 0) {
            val json = JSONObject(owned[index].originalJson).put("acknowledged", true)
            owned[index] = Purchase(json.toString(), "")
        }
        main.post { listener.onAcknowledgePurchaseResponse(ok()) }
    }

    /** Opens no billing screen: the flow is accepted and waits for completePurchase. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected")
        return ok()
    }

    /**
     * Test hook, not a Play Billing API: completes a purchase of [productId] and reports it to
     * the PurchasesUpdatedListener, as the billing screen would after the user paid.
     */
    fun completePurchase(productId: String): Purchase {
        val type = productTypes.getOrPut(productId) { if (isOneTime(productId)) ProductType.INAPP else ProductType.SUBS }
        val json = JSONObject()
            .put("orderId", "GPA.0000-${owned.size}")
            .put("packageName", context.packageName)
            .put("productIds", JSONArray().put(productId))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", "token-$productId-${owned.size}")
            .put("acknowledged", false)
            .put("autoRenewing", type == ProductType.SUBS)
        val purchase = Purchase(json.toString(), "")
        owned.add(purchase)
        main.post { listener?.onPurchasesUpdated(ok(), listOf(purchase)) }
        return purchase
    }

    private fun isOneTime(productId: String) =
        listOf("lifetime", "inapp", "one_time").any { productId.contains(it, ignoreCase = true) }

    private fun ok() = result(BillingResponseCode.OK, "")

    private fun result(code: Int, message: String) =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
}
