package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A source of app events for a screen to collect. */
interface AppEventSource {
    val events: Flow<Any>
}

/** The app-wide event bus: screens post events, MainActivity collects them. */
object AppEvents {
    val bus = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun post(event: Any) {
        bus.tryEmit(event)
    }
}
