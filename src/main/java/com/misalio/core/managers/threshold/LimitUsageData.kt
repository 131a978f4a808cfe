package com.misalio.core.managers.threshold

import kotlinx.serialization.Serializable

/**
 * The usage of one limit in the period [currentDate] (formatted with the config's resetPattern).
 */
@Serializable
class LimitUsageData(val config: LimitConfig, var currentDate: String?, var usageCount: Int)
