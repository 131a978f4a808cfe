/*
 * Adapts save-flow events into UI feedback: only a Failure has an effect, and Success and
 * ConversionIdle pass silently.
 */
package app.conversion

import app.error.AppError
import app.events.ConversionEvent
import app.events.ConversionIdle
import app.events.Failure
import app.events.Success
import kotlinx.coroutines.flow.FlowCollector

class ConversionStateCollector(
    private val viewModel: ConverterViewModel
) : FlowCollector<ConversionEvent> {
    override suspend fun emit(value: ConversionEvent) {
        when (value) {
            is Success -> { }
            is Failure -> {
                // The failure message is wrapped in an AppError and emitted on the view model's
                // errorFlow, so observers of that flow can show it.
                viewModel.errorFlow.emit(AppError(value.message.toString()))
                return
            }
            ConversionIdle -> { }
        }
    }
}
