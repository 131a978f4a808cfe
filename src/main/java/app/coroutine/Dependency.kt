package app.coroutine

import subscribers.Subscriber
import sync.Lock

/**
 * Pairs a lock with a subscriber that starts null and can be replaced; data-class equality
 * compares both fields.
 */
internal data class Dependency(
    val mutex: Lock,
    var subscriber: Subscriber? = null
)
