/*
 * Pairs a coroutine Mutex with an optional SessionSubscriber, initially null.
 */
package app.coroutine

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

internal data class Dependency(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
)
