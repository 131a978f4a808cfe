package app.events

import managers.TypedLimitParams

/**
 * Logged once, on the first launch whose remote config was activated.
 */
object FirstOpenEvent : TypedLimitParams("first_open_app", emptyMap())
