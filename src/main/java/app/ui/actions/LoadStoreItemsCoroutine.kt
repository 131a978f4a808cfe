/*
 * Builds the list of subscription items the user has actually bought. It first parses the remotely
 * configured subscription list into subscriptionsRef, then pairs each non-inapp product from the
 * billing manager's current details with its matching entry. Finally it publishes only the
 * purchased items to resultRef. subscriptionsRef must be written first, because the pairing step
 * reads it.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.billing.BillingManager
import app.gallery.parseJsonArray
import config.AppRemoteParams
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.core.data.PurchasesWithProductDetails
import app.events.SubscriptionListParser
import com.misalio.core.data.Subscription

class LoadStoreItemsCoroutine(
    private val subscriptionsRef: MutableState<List<Subscription>>,
    private val billingManager: BillingManager,
    private val resultRef: MutableState<List<ZennoToItemDetail>?>
) {
    @Suppress("UNCHECKED_CAST")
    fun load() {
        val subscriptionsJson = (AppRemoteParams.subscriptions.value as String).parseJsonArray()
        subscriptionsRef.value = SubscriptionListParser.parseList(subscriptionsJson.toString())

        val productDetails = billingManager.productDetailsLiveData.value as List<PurchasesWithProductDetails>?
        val processedDetails = productDetails?.filter { it.productDetails.productType != "inapp" }
        val zennoToItemSubscriptions = processedDetails?.map { details ->
            val product = details.productDetails
            // Takes the first configured subscription whose item equals the product id, or null
            // when there is none.
            val subscription = subscriptionsRef.value.find { it.item == product.productId }
            ZennoToItemDetail(details, subscription)
        }

        // Keep only items with purchases, one per distinct purchase list
        val activePurchasesWithProductDetails = zennoToItemSubscriptions
            ?.filter { item -> item.purchasesWithProductDetails.purchases?.isNotEmpty() == true }
            ?.distinctBy { item -> item.purchasesWithProductDetails.purchases }

        // Missing product details publish an empty list, never null.
        resultRef.value = activePurchasesWithProductDetails ?: emptyList()
    }
}
