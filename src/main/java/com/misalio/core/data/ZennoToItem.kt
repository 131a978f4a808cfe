package com.misalio.core.data

import kotlinx.serialization.Serializable

/**
 * The product ids shown in the store, from remote config.
 */
@Serializable
data class ZennoToItem(val items: List<String>)
