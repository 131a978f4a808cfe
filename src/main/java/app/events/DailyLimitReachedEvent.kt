/*
 * Defines a daily_limit_reached tracking event carrying the given limit type.
 */
package app.events

import managers.TypedLimitParams

class DailyLimitReachedEvent(type: String) :
    TypedLimitParams(
        "daily_limit_reached",
        mapOf("type" to type)
    )
