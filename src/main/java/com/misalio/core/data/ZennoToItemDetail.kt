package com.misalio.core.data

/**
 * A store row: the billing product with its purchases, and the remote item that names it.
 */
class ZennoToItemDetail(val purchasesWithProductDetails: PurchasesWithProductDetails, val subscription: Subscription?) {
    private val details get() = purchasesWithProductDetails.productDetails
    private val phases get() = details.subscriptionOfferDetails?.flatMap { it.pricingPhases.pricingPhaseList }.orEmpty()

    val itemTitle: String get() = subscription?.title ?: details.name
    val itemDescription: String? get() = subscription?.desc

    /** The one-time price, or the subscription's paid (last) pricing phase. */
    val formattedPrice: String
        get() = details.oneTimePurchaseOfferDetails?.formattedPrice ?: phases.lastOrNull()?.formattedPrice.orEmpty()

    /** The billing period of a free pricing phase, e.g. "P3D"; empty when there is none. */
    val freeTrialPeriod: String get() = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod.orEmpty()
    val isTrialItem: Boolean get() = freeTrialPeriod.isNotEmpty()
}
