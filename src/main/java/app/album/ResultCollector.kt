/*
 * Turns save events into error reports on the view model: a Failure emits an AppError with its
 * message, and Success and ConversionIdle do nothing.
 */
package app.album

import app.error.AppError
import app.events.ConversionEvent
import app.events.ConversionIdle
import app.events.Failure
import app.events.Success
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val vm: CompressViewModel, private val mode: Int) :
    FlowCollector<ConversionEvent> {
    override suspend fun emit(result: ConversionEvent) {
        when (result) {
            is Success -> {
            }

            is Failure ->
                vm.errorState.emit(
                    AppError(result.message.toString())
                )

            is ConversionIdle -> {
            }
        }
    }
}
