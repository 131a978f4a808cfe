/*
 * A ConversionEvent variant for failure, carrying a message that may be null.
 */
package app.events

data class Failure(val message: String?) : ConversionEvent()
