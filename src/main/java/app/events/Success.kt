/*
 * A ConversionEvent variant for success, holding an optional comparable data value.
 */
package app.events

data class Success(val data: Comparable<*>?) : ConversionEvent()
