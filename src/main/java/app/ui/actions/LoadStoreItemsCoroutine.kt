package app.ui.actions

import app.billing.BillingManager
import app.gallery.JsonUtils
import app.premium.PremiumState
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.core.data.PurchasesWithProductDetails
import app.events.SubscriptionListParser
import com.misalio.core.data.Subscription
import kotlin.jvm.internal.Ref

class LoadStoreItemsCoroutine(
    private val subscriptionsRef: Ref.ObjectRef<List<Subscription>>,
    private val billingManager: BillingManager,
    private val resultRef: Ref.ObjectRef<List<ZennoToItemDetail>?>
) {
    @Suppress("UNCHECKED_CAST")
    fun load() {
        // The subscription list is re-parsed from the stored id string on every load and replaces
        // subscriptionsRef.
        val subscriptionsJson = JsonUtils.parseJsonArray(PremiumState.subscriptionIds.value as String)
        subscriptionsRef.element = SubscriptionListParser.parseList(subscriptionsJson.toString())

        val productDetails = billingManager.purchasesWithProductDetails.value as List<PurchasesWithProductDetails>?
        val processedDetails = productDetails?.filter { it.getProductDetails().productType != "inapp" }
        val zennoToItemSubscriptions = processedDetails?.map { details ->
            val product = details.getProductDetails()
            // subscription is null when no parsed subscription matches the product id.
            val subscription = subscriptionsRef.element.find { it.getItem() == product.productId }
            ZennoToItemDetail(details, subscription)
        }

        // Keep only items with purchases, one per distinct purchase list
        val activePurchasesWithProductDetails = zennoToItemSubscriptions
            ?.filter { item -> item.getPurchasesWithProductDetails().getPurchases()?.isNotEmpty() == true }
            ?.distinctBy { item -> item.getPurchasesWithProductDetails().getPurchases() }

        // resultRef never ends up null; missing product details give an empty list.
        resultRef.element = activePurchasesWithProductDetails ?: emptyList()
    }
}
