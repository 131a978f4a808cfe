package app.navigation

import android.util.Log
import java.util.Locale
import managers.TypedLimitParams
import tracking.logEvent

/**
 * App-wide helpers: error logging and size formatting.
 */
object AppNavigator {
    private const val TAG = "ImageConverter"

    fun logException(e: Throwable) {
        Log.e(TAG, e.message ?: e.javaClass.name, e)
    }

    fun logError(e: Throwable) {
        logException(e)
    }

    fun reportError(e: Throwable) {
        logException(e)
    }

    fun handleException(e: Throwable) {
        logException(e)
    }

    /**
     * Bytes as text with a binary unit, e.g. 1536 gives "1.50 KB".
     */
    fun formatSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    fun formatFileSize(size: Long): String = formatSize(size)

    /**
     * Sends an analytics event to the tracking sink.
     */
    fun post(event: TypedLimitParams) {
        logEvent(event)
    }
}
