/*
 * Collects the event source's flow for as long as this coroutine runs. It skips any event equal to
 * the one just before it and passes each remaining event to activity.onEvent.
 */
package app.imageconverter.viewmodel

import app.events.AppEventSource
import app.observer.observeEvents
import com.misalio.imageconverter.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveEventsCoroutine(
    val eventSource: AppEventSource,
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        eventSource.observeEvents()
            .distinctUntilChanged()
            .distinctUntilChanged()
            .collect { activity.onEvent(it) }
    }
}
