package app.error

/**
 * An error to show to the user; code tells the failing step apart where the caller sets one.
 */
data class AppError(val message: String, val code: Int? = null)
