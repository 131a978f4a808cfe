package com.misalio.core.data

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * A store product with the user's purchases of it.
 */
class PurchasesWithProductDetails(val productDetails: ProductDetails, var purchases: List<Purchase>?)
