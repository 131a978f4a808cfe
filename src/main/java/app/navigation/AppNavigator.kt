package app.navigation

import android.util.Log
import managers.TypedLimitParams
import tracking.logEvent

object AppNavigator {
    /**
     * Logs [e] with its stack trace; nothing is rethrown.
     */
    fun logException(e: Throwable) {
        Log.e("AppNavigator", e.message ?: e.toString(), e)
    }

    /**
     * Sends an analytics event to the tracking sink.
     */
    fun post(event: TypedLimitParams) {
        logEvent(event)
    }
}
