package app.ui.event

/**
 * An error to show the user once (MainViewModel.errorEvent).
 */
data class ErrorMessage(val message: String = "Something went wrong")
