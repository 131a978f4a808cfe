/*
 * Builds a per-product event named purchase_ followed by the product id, with one constant
 * parameter.
 */
package app.events

import managers.TypedLimitParams

data class PurchaseTrackingEvent(val productId: String) :
    TypedLimitParams(
        "purchase_${productId}",
        mapOf("purchase" to "purchase")
    )
