package app.ui3

import android.util.Log
import app.gallery.LogLevel

/**
 * Writes message to logcat; priority is an android.util.Log priority (2 = VERBOSE ... 6 = ERROR).
 */
fun log(priority: Int, message: String, tag: String?) {
    Log.println(priority, tag ?: "ImageConverter", message)
}

fun logDebug(priority: Int, message: String, tag: String?) {
    log(priority, message, tag)
}

fun logMessage(message: String, tag: String, level: LogLevel) = log(level.priority, message, tag)
