package app.events

import managers.TypedLimitParams

/**
 * screenName is sent as page_name, condition as direct_store_condition, token as purchase_token.
 */
data class InAppPurchaseEvent(
    val screenName: String,
    val purchaseName: String,
    val purchaseId: String,
    val condition: String,
    val token: String
) : TypedLimitParams(
    type = "in_app_purchase",
    param = mapOf(
        "page_name" to screenName,
        "purchase_name" to purchaseName,
        "purchase_id" to purchaseId,
        "direct_store_condition" to condition,
        "purchase_token" to token
    )
)
