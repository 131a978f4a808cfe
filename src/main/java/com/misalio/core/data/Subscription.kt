package com.misalio.core.data

import kotlinx.serialization.Serializable

/**
 * A store item from remote config: its product id, title and description.
 */
@Serializable
data class Subscription(val item: String, val title: String, val desc: String)
