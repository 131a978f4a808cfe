/*
 * Adapts a suspending MeasurementManager to Guava ListenableFuture for callers that do not use
 * coroutines. Each overridden method starts one async coroutine on Dispatchers.Default that calls
 * the matching manager method. The resulting Deferred is converted with asListenableFuture, so the
 * future completes with the manager's result or fails with its exception. Instances are built by
 * MeasurementFutures.from.
 */
package measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/**
 * Implementation of [MeasurementFutures] backed by Java Futures.
 */
class MeasurementFuturesImpl(private val measurementManager: MeasurementManager) :
    MeasurementFutures() {
    override fun getMeasurementApiStatus(): ListenableFuture<Int> {
        // A new scope is made on every call, so calls share no parent job and one failing call
        // does not cancel another.
        return CoroutineScope(Dispatchers.Default).async { measurementManager.getMeasurementApiStatus() }.asListenableFuture()
    }

    /**
     * A null inputEvent is passed through unchanged to measurementManager.registerSource.
     */
    override fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ListenableFuture<Unit> {
        // The future resolves to Unit once the manager's suspend call returns, or fails with
        // whatever that call throws.
        return CoroutineScope(Dispatchers.Default).async {
            measurementManager.registerSource(
                attributionSource,
                inputEvent
            )
        }.asListenableFuture()
    }

    override fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            measurementManager.registerTrigger(
                trigger
            )
        }.asListenableFuture()
    }

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
