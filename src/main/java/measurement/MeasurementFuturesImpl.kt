package measurement

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Implementation of [MeasurementFutures] backed by Java Futures.
 */
class MeasurementFuturesImpl(private val measurementManager: k3.c_2) :
    MeasurementFutures() {
    /**
     * Every call starts its own CoroutineScope on Dispatchers.Default, so the work is not tied to
     * the caller's lifecycle and is not cancelled when the caller goes away.
     */
    override fun getMeasurementApiStatus(): X5.b_2<Int> {
        return m1.c_2.m(CoroutineScope(Dispatchers.Default).async { measurementManager.b() })
    }

    /**
     * A null inputEvent is passed through unchanged to measurementManager.c.
     */
    override fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): X5.b_2<Unit> {
        return m1.c_2.m(CoroutineScope(Dispatchers.Default).async {
            measurementManager.c(
                attributionSource,
                inputEvent
            )
        })
    }

    override fun registerTrigger(trigger: Uri): X5.b_2<Unit> {
        return m1.c_2.m(CoroutineScope(Dispatchers.Default).async {
            measurementManager.d(
                trigger
            )
        })
    }

    fun deleteRegistrations(deletionRequest: k3.a_2): X5.b_2<Unit> {
        throw NullPointerException()
    }

    fun registerWebSource(request: k3.d_2): X5.b_2<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: k3.e_2): X5.b_2<Unit> {
        throw NullPointerException()
    }
}
