package app.billing

import H9.B_2
import H9.s0_2

import M5.p_2

import M9.m_2

import Y5.b_2

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.M_2

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.misalio.core.data.PurchasesWithProductDetails

import events.ProductEvent
import events.PurchaseEvent

import java.util.ArrayList
import java.util.HashSet

import logging.Logger

import loglevel.LogLevel

import prefs.BillingPreferences

import v1.n0_2

import v4.j
import v4.o_2

class BillingManager(
    application: Application,
    var productIds: List<String>
) {
    val context: Context = application
    lateinit var billingClient: v4.a_2
    var obfuscatedAccountId: String? = null
    var obfuscatedProfileId: String? = null
    val preferences = BillingPreferences(application)

    val scope = B_2.a(a.a_2.q0(B_2.b(), m_2.a))

    val purchases = ArrayList<Purchase>()
    val productDetailsList = ArrayList<PurchasesWithProductDetails>()
    var hasPurchases = preferences.isActive
    val purchaseStatusLiveData = M_2(hasPurchases)
    var connectionState = 1
    val purchasesLiveData = M_2<List<Purchase>>()
    val productDetailsLiveData = M_2<List<PurchasesWithProductDetails>>()

    fun connect() {
        Logger.log(2, "Connecting to Billing Service", "BillingManager")
        if (!billingClient.a()) {
            billingClient.b(this)
        }
    }

    fun onBillingSetupFinished(billingResult: v4.c_2) {
        val responseCode = billingResult.a
        val debugMessage: String = billingResult.b
        Logger.log(2, "Billing setup finished: $responseCode $debugMessage", "BillingManager")

        if (responseCode == 0) {
            connectionState = 1
            queryProductDetails("subs")
            queryProductDetails("inapp")
            queryPurchases("inapp")
            queryPurchases("subs")
            updatePurchaseStatus()
        } else {
            Logger.logWithLevel("Billing setup failed with code $responseCode: $debugMessage", "BillingManager", LogLevel.ERROR)
        }
    }

    var purchaseCallback: s0_2? = null
    var subscriptionCallback: s0_2? = null

    fun onPurchasesUpdated(billingResult: v4.c_2, purchases: List<Purchase>?) {
        purchaseCallback?.a(null)
        subscriptionCallback?.a(null)

        val responseCode = billingResult.a
        val debugMessage: String = billingResult.b
        Logger.log(2, "Purchases updated: $responseCode $debugMessage", "BillingManager")

        purchases?.forEach { purchase ->
            purchase.a().forEach { productId ->
                if (productId.contains(".")) {
                    val split = productId.split(".")
                    if (split.isNotEmpty()) {
                        b_2.D0(ProductEvent(split.last()))
                    }
                } else {
                    b_2.D0(ProductEvent(productId))
                }
            }
        }

        when (responseCode) {
            0 -> {
                if (purchases != null && purchases.isNotEmpty()) {
                    purchases.forEach { purchase ->
                        b_2.D0(
                            PurchaseEvent(
                                obfuscatedAccountId.orEmpty(),
                                purchase.c.optString("packageName"),
                                purchase.c.optString("orderId").takeIf { it.isNotEmpty() }
                                    .orEmpty(),
                                obfuscatedProfileId.orEmpty(),
                                purchase.b()
                            )
                        )
                    }
                    processPurchases(purchases)
                } else {
                    Logger.log(2, "No purchases found", "BillingManager")
                    processPurchases(null)
                }
            }
            1 -> Logger.log(2, "Purchase canceled by user", "BillingManager")
            7 -> Logger.log(2, "Item already owned", "BillingManager")
            else -> Logger.logWithLevel("Purchase failed with code $responseCode: $debugMessage", "BillingManager", LogLevel.ERROR)
        }
    }

    fun processPurchases(newPurchases: List<Purchase>?) {
        Logger.log(2, "Processing purchases: ${newPurchases?.size ?: 0}", "BillingManager")
        purchases.apply {
            newPurchases?.let { addAll(it) }
        }.also { purchasesLiveData.k(it) }

        productDetailsList.forEach {
            val productId = it.productDetails.c
            val relevantPurchases = findPurchasesByProductId(productId)
            val subscriptions = relevantPurchases.toMutableList()
            it.purchases = subscriptions
        }
        productDetailsLiveData.k(productDetailsList)

        newPurchases?.let { purchases ->
            val acknowledged = purchases.filter { it.c.optBoolean("acknowledged", true) }
            val unacknowledged = purchases.filter { !it.c.optBoolean("acknowledged", true) }

            Logger.log(2, "Acknowledgement status - Acknowledged: ${acknowledged.size}, Unacknowledged: ${unacknowledged.size}", "BillingManager")

            unacknowledged.forEach { acknowledgePurchase(it) }
        }

        updatePurchaseStatus()
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        val token = purchase.b()
        Logger.log(2, "Acknowledging purchase", "BillingManager")
        val params = p_2().apply { a = token }
        val client = billingClient
        val callback = AcknowledgeCallback(0)
        // Each failed precondition is logged with the client and reported to the callback
        if (!client.a()) {
            val result = o_2.j
            client.g(v4.m_2.a(2, 3, result))
            AcknowledgeCallback.onAcknowledged(result)
            return
        }
        if (TextUtils.isEmpty(params.a)) {
            zzb.zzk("BillingClient", "Please provide a valid purchase token.")
            val result = o_2.g
            client.g(v4.m_2.a(26, 3, result))
            AcknowledgeCallback.onAcknowledged(result)
            return
        }
        if (!client.l) {
            val result = o_2.b
            client.g(v4.m_2.a(27, 3, result))
            AcknowledgeCallback.onAcknowledged(result)
            return
        }
        if (client.f(j(client, params, callback, 3), 30000L, H.m_2(28, client, callback), client.c()) == null) {
            val result = client.e()
            client.g(v4.m_2.a(25, 3, result))
            AcknowledgeCallback.onAcknowledged(result)
        }
    }

    fun queryProductDetails(productType: String) {
        if (productIds.isEmpty()) return
        val productList = productIds.map { productId ->
            val productBuilder = l6.c_2()
            productBuilder.a = productId
            productBuilder.b = productType
            if ("first_party" == productType) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.a == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.b == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            v4.i_2(productBuilder)
        }

        val paramsBuilder = d0.b_2(25, false)
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in productList) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.b = zzai.zzj(productList)
        val params = n0_2(paramsBuilder)

        B_2.u(scope, null, null, BillingQueryTask(billingClient, this, BillingQuery(1, this, params), null), 3)
    }

    fun queryPurchases(productType: String) {
        Logger.log(2, "Querying purchases of type: $productType", "BillingManager")
        B_2.u(scope, null, null, BillingQueryTask(billingClient, this, BillingQuery(0, this, productType), null), 3)
    }

    fun updateProductIds(newProductIds: List<String>) {
        if (productIds != newProductIds) {
            Logger.log(2, "Product ids updated $newProductIds", "BillingManager")
            productIds = newProductIds
            purchases.clear()
            productDetailsList.clear()
            purchasesLiveData.k(purchases)
            productDetailsLiveData.k(productDetailsList)
            queryProductDetails("subs")
            queryProductDetails("inapp")
            queryPurchases("inapp")
            queryPurchases("subs")
            updatePurchaseStatus()
        }
    }

    fun updatePurchaseStatus() {
        val hasValidPurchase = purchases.isNotEmpty()
        Logger.log(2, "Purchase status updated: $hasValidPurchase", "BillingManager")
        if (hasPurchases != hasValidPurchase) {
            hasPurchases = hasValidPurchase
            preferences.isActive = hasPurchases
            purchaseStatusLiveData.k(hasPurchases)
        }
    }

    fun findPurchasesByProductId(productId: String): ArrayList<Purchase> {
        return purchases.filterTo(ArrayList()) { it.a().contains(productId) }
    }
}
