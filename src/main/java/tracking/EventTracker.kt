package tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import managers.TypedLimitParams

/**
 * The one analytics sink: every event reaches FirebaseAnalytics under its name, with its
 * parameters as string values of a Bundle. The Application creates the shared instance.
 */
class EventTracker(val analytics: FirebaseAnalytics) {

    fun logEvent(event: TypedLimitParams) {
        val bundle = Bundle()
        for ((key, value) in event.params) {
            bundle.putString(key, value)
        }
        analytics.logEvent(event.name, bundle)
    }

    companion object {
        val lock = Any()

        @Volatile
        var instance: EventTracker? = null
    }
}

/**
 * Logs [event] through the shared tracker. Before the Application has created it, the event is
 * dropped.
 */
fun logEvent(event: TypedLimitParams) {
    EventTracker.instance?.logEvent(event)
}
