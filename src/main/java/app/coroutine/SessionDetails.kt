/*
 * Immutable holder of one session id; equality compares it.
 */
package app.coroutine

internal data class SessionDetails(val sessionId: String)
