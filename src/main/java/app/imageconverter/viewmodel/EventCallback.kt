package app.imageconverter.viewmodel

import app.events.AppEventSource
import app.events.AppEvents
import kotlinx.coroutines.flow.Flow

/** The event source MainActivity collects (kind 15): the app-wide event bus. */
class EventCallback(val target: Any, val kind: Int) : AppEventSource {
    override val events: Flow<Any> get() = AppEvents.bus
}
