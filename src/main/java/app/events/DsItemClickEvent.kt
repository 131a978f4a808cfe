package app.events

import managers.TypedLimitParams

/**
 * itemName is sent as purchase_name and dsCondition as direct_store_condition.
 */
data class DsItemClickEvent(val itemName: String, val dsCondition: String) :
    TypedLimitParams(
        type = "ds_item_click",
        param = mapOf(
            "purchase_name" to itemName,
            "direct_store_condition" to dsCondition
        )
    )
