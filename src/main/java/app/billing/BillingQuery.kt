package app.billing

import app.ui3.log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.misalio.core.data.PurchasesWithProductDetails

/**
 * One billing query of [manager]: kind 0 queries the purchases of the product type [arg] and
 * processes the ones not yet known; kind 1 queries the product details of the
 * QueryProductDetailsParams [arg] and publishes them with their purchases.
 */
class BillingQuery(val kind: Int, val manager: BillingManager, val arg: Any) {
    fun run(client: BillingClient) {
        if (kind == 0) {
            val params = QueryPurchasesParams.newBuilder().setProductType(arg as String).build()
            client.queryPurchasesAsync(params) { result, purchases ->
                log(2, "Purchases of type $arg: ${result.responseCode} ${purchases.size}", "BillingManager")
                if (result.responseCode == 0) {
                    manager.processPurchases(purchases.filter { it !in manager.purchases })
                }
            }
        } else {
            client.queryProductDetailsAsync(arg as QueryProductDetailsParams) { result, detailsList ->
                log(2, "Product details: ${result.responseCode} ${detailsList.size}", "BillingManager")
                for (details in detailsList) {
                    manager.productDetailsList.removeAll { it.productDetails.productId == details.productId }
                    manager.productDetailsList.add(
                        PurchasesWithProductDetails(details, manager.findPurchasesByProductId(details.productId))
                    )
                }
                manager.productDetailsLiveData.postValue(manager.productDetailsList)
            }
        }
    }
}
