package app.gallery

/**
 * Log levels with their android.util.Log priorities.
 */
enum class LogLevel(val priority: Int) {
    DEBUG(3),
    ERROR(6)
}
