package com.misalio.core.managers.threshold

import kotlinx.serialization.Serializable

/**
 * A daily limit: at most [maxUsage] uses per period; moments in one period format alike with
 * [resetPattern] (a SimpleDateFormat pattern).
 */
@Serializable
class LimitConfig(val identifier: String, var maxUsage: Int, var resetPattern: String)
