package com.misalio.core.data

import kotlinx.serialization.Serializable

/**
 * A store item from remote config: its product id, title and description.
 */
@Serializable
data class Subscription(val item: String, val title: String, val desc: String) {
    /** One-time (in-app) products are the lifetime plans; the other items are subscriptions. */
    val isInAppProduct: Boolean get() = item.contains("lifetime", ignoreCase = true)
}
