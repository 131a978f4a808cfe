package app.events

/**
 * Outcome of a save or conversion step: Success, Failure, or ConversionIdle before any outcome.
 */
sealed class ConversionEvent

object ConversionIdle : ConversionEvent()
