package measurement

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.util.Log
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import com.google.common.util.concurrent.ListenableFuture

/**
 * Measurement Futures.
 */
abstract class MeasurementFutures {
    /**
     * Gets Measurement API status
     */
    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>

    /**
     * Register an attribution source.
     *
     * @param attributionSource the URL of the source request.
     * @param inputEvent the input event.
     * @return the job's outcome
     */
    abstract fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Unit>

    /**
     * Registers an attribution trigger.
     *
     * @param trigger the URL of the trigger.
     * @return the job's outcome
     */
    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>

    companion object {
        /* Obtain an instance of the Measurement Futures interface.
         * @return An instance of a MeasurementFutures subclass, or null when the AdServices version is below 5
         */
        @JvmStatic
        fun from(context: Context): MeasurementFuturesImpl? {
            // This logs on every call, before the check, whether or not a manager is built.
            Log.d(
                "MeasurementManager",
                "AdServicesInfo.version=" +
                        if (Build.VERSION.SDK_INT >= 30) {
                            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
                        } else {
                            0
                        }
            )
            // This repeats the value that is logged above. Below SDK 30 it counts as 0, so the
            // threshold of 5 is never met and from returns null there. obtain checks (and logs) the
            // version once more.
            val manager: MeasurementManager? = if ((if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) else 0) >= 5) {
                MeasurementManager.obtain(context)
            } else {
                null
            }
            // Callers must handle null whenever the check above fails; no fallback implementation
            // is returned.
            return if (manager != null) {
                MeasurementFuturesImpl(manager)
            } else {
                null
            }
        }
    }
}
