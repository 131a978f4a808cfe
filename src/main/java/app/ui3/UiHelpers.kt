package app.ui3

import android.util.Log

/**
 * Writes message to logcat; level is an android.util.Log priority (2 = VERBOSE ... 6 = ERROR).
 */
fun log(level: Int, message: String, tag: String?) {
    Log.println(level, tag ?: "ImageConverter", message)
}

fun logDebug(level: Int, message: String, tag: String?) {
    log(level, message, tag)
}
