package app.observer

import app.events.AppEventSource
import kotlinx.coroutines.flow.Flow

/** The events of [this] source, as a flow to collect. */
fun AppEventSource.observeEvents(): Flow<Any> = events
