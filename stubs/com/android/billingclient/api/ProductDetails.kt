// Stand-in for Play Billing's ProductDetails (only the called members). forProduct, which the
// BillingClient stand-in uses, is not a Play Billing API: it makes placeholder details for an id.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val title: String,
    val name: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    val packageName: String
) {
    class OneTimePurchaseOfferDetails(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )

    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val offerTags: List<String>,
        val pricingPhases: PricingPhases
    )

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int
    )

    override fun toString(): String = "ProductDetails{productId='$productId', productType='$productType'}"

    companion object {
        /**
         * The period comes from the id, with "week" checked first: "pro_weekly" gets P1W,
         * "gold_yearly" P1Y, anything else P1M; in-app ids get a $19.99 one-time offer, others one
         * $4.99 base plan with offer token "offer-<id>".
         */
        fun forProduct(productId: String, productType: String, packageName: String): ProductDetails {
            val inApp = productType == BillingClient.ProductType.INAPP
            val period = when {
                productId.contains("week") -> "P1W"
                productId.contains("year") -> "P1Y"
                else -> "P1M"
            }
            return ProductDetails(
                productId, productType, "$productId (stand-in)", productId, "",
                if (inApp) OneTimePurchaseOfferDetails("$19.99", 19_990_000L, "USD") else null,
                if (inApp) null else listOf(
                    SubscriptionOfferDetails(
                        productId, null, "offer-$productId", emptyList(),
                        PricingPhases(listOf(PricingPhase("$4.99", 4_990_000L, "USD", period, 0, 1)))
                    )
                ),
                packageName
            )
        }
    }
}
