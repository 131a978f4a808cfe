/*
 * Static helpers for UI code: they format durations, floats and "%s" templates, map protocol names
 * to okhttp3.Protocol, parse signed digit strings, wrap Compose scroll modifiers, and look up a
 * Hilt view-model factory. The duration functions share one Long encoding in which the lowest bit
 * tells nanoseconds (clear) from milliseconds (set). intToDuration passes units above seconds to
 * longToDuration, and both longToDuration and millisToDuration use durationOfNanos inside a bound
 * and durationOfMillis beyond it. createHiltViewModelFactory is the only member that needs a live
 * Composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.widget.EditText
import androidx.compose.ui.platform.LocalContext
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object UiHelpers {

    // Rounds nanoseconds to s, ms or µs and right-aligns the result in six characters.
    @JvmStatic
    fun formatDuration(nanos: Long): String {
        val text: String
        // Kotlin division truncates toward zero, so subtracting half the unit for negatives and
        // adding it for positives rounds away from zero: -1500000 gives (-2000000)/1000000 = -2,
        // that is "-2 ms". The bounds sit half a unit below 1000, so 999600 ns gives "1 ms" and
        // not "1000 µs".
        if (nanos <= -999500000L) {
            val builder = StringBuilder()
            text = builder.append((nanos - 500000000) / 1000000000).append(" s ").toString()
        } else if (nanos <= -999500L) {
            val builder = StringBuilder()
            text = builder.append((nanos - 500000) / 1000000).append(" ms").toString()
        } else if (nanos <= 0L) {
            val builder = StringBuilder()
            text = builder.append((nanos - 500) / 1000).append(" \u00b5s").toString()
        } else if (nanos < 999500L) {
            val builder = StringBuilder()
            text = builder.append((nanos + 500) / 1000).append(" \u00b5s").toString()
        } else if (nanos < 999500000L) {
            val builder = StringBuilder()
            text = builder.append((nanos + 500000) / 1000000).append(" ms").toString()
        } else {
            val builder = StringBuilder()
            text = builder.append((nanos + 500000000) / 1000000000).append(" s ").toString()
        }
        // The seconds suffix carries a trailing space, so all three suffixes are three characters
        // wide; 1499999 ns gives "1 ms" padded to "  1 ms".
        return String.format("%6s", text)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parseProtocol(protocol: String): okhttp3.Protocol {
        val result: okhttp3.Protocol
        if (protocol == "http/1.0") {
            result = okhttp3.Protocol.HTTP_1_0
        } else if (protocol == "http/1.1") {
            result = okhttp3.Protocol.HTTP_1_1
        } else if (protocol == "h2_prior_knowledge") {
            result = okhttp3.Protocol.H2_PRIOR_KNOWLEDGE
        } else if (protocol == "h2") {
            result = okhttp3.Protocol.HTTP_2
        } else if (protocol == "spdy/3.1") {
            result = okhttp3.Protocol.SPDY_3
        } else {
            // "quic" is the last accepted name; any other string, including the empty string or a
            // different letter case, throws IOException.
            if (protocol != "quic") {
                throw IOException("Unexpected protocol: $protocol")
            }
            result = okhttp3.Protocol.QUIC
        }
        return result
    }

    /**
     * Lets Java callers apply the Compose extension as a plain static call.
     */
    @JvmStatic
    fun horizontalScroll(modifier: androidx.compose.ui.Modifier, state: ScrollState): androidx.compose.ui.Modifier {
        // Matches verticalScroll except for the direction.
        return modifier.horizontalScroll(state)
    }

    @JvmStatic
    fun hasInputType(text: EditText): Boolean {
        // True for any non-zero inputType.
        return text.inputType != 0
    }

    @JvmStatic
    fun isPunctuation(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        // Returns true for exactly seven general-category codes returned by Character.getType, and
        // false for all other code points.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    // Replaces each "%s" with the next argument; arguments left over are appended in square brackets.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lenientFormat(template: String, vararg args: Any?): String {
        // Each argument is first turned into text in place. null becomes "null", and a toString
        // that throws is logged and replaced by a "<Class@hash threw ExceptionClass>" marker, so
        // formatting itself does not throw.
        val values = args as Array<Any?>
        var argIndex = 0
        for (i in values.indices) {
            val original = values[i]
            val text: Any
            if (original == null) {
                text = "null"
            } else {
                text = try {
                    original.toString()
                } catch (e: Exception) {
                    val objectToString = original.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(original))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    StringBuilder("<").append(objectToString).append(" threw ").append(e.javaClass.name).append(">")
                        .toString()
                }
            }
            values[i] = text
        }
        val length = template.length
        // Reserves an estimate of 16 characters per argument on top of the template length.
        val capacity = values.size * 16 + length
        val builder = StringBuilder(capacity)
        var templateStart = 0
        // The loop stops when the arguments run out or no "%s" is left. Example: template "a %s b
        // %s" with the single argument 1 gives "a 1 b %s".
        while (argIndex < values.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[argIndex])
            templateStart = placeholderStart + 2
            argIndex++
        }
        builder.append(template, templateStart, template.length)
        // Leftover arguments are listed after the template text: "x=%s" with 1, 2, 3 gives "x=1
        // [2, 3]".
        if (argIndex < values.size) {
            builder.append(" [")
            builder.append(values[argIndex])
            for (i in argIndex + 1 until values.size) {
                builder.append(", ")
                builder.append(values[i])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    // Values with more than 16 digits saturate to Long.MIN_VALUE or Long.MAX_VALUE.
    @JvmStatic
    fun parseOverLongIsoComponent(value: String): Long {
        val length = value.length
        val startIndex: Int
        // A single leading '+' or '-' is skipped when counting digits.
        if (length > 0 && "+-".contains(value[0])) {
            startIndex = 1
        } else {
            startIndex = 0
        }
        // With more than 16 characters after the sign and all of them digits, the result saturates
        // by sign: "12345678901234567" gives Long.MAX_VALUE, "-" plus 17 digits gives
        // Long.MIN_VALUE. A non-digit sends the string to parseLong, which throws
        // NumberFormatException.
        if (length - startIndex > 16) {
            val digitIndices: IntProgression = IntRange(startIndex, value.lastIndex)
            if (digitIndices !is Collection<*> || !digitIndices.isEmpty()) {
                val indexIterator = digitIndices.iterator()
                while (indexIterator.hasNext()) {
                    val c = value[indexIterator.nextInt()]
                    if ('0' > c || c >= ':') {
                        return java.lang.Long.parseLong(if (value.startsWith("+")) value.drop(1) else value)
                    }
                }
            }
            return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
        // Short strings, including the empty string, go to parseLong after a leading '+' is
        // removed.
        return java.lang.Long.parseLong(if (value.startsWith("+")) value.drop(1) else value)
    }

    @JvmStatic
    fun intToDuration(value: Int, unit: DurationUnit): Long {
        // DurationUnit is ordered from NANOSECONDS to DAYS, so units up to SECONDS are converted
        // straight to nanoseconds, while coarser units go through the range check in
        // longToDuration.
        return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            durationOfNanos(DurationUnit.NANOSECONDS.toTimeUnit().convert(value.toLong(), unit.toTimeUnit()))
        } else {
            longToDuration(value.toLong(), unit)
        }
    }

    @JvmStatic
    fun longToDuration(value: Long, unit: DurationUnit): Long {
        val nanoseconds = DurationUnit.NANOSECONDS
        // TimeUnit.convert truncates, so for DAYS the bound comes to 53375 days.
        val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, nanoseconds.toTimeUnit())
        if (-maxInUnit <= value && value <= maxInUnit) {
            return durationOfNanos(nanoseconds.toTimeUnit().convert(value, unit.toTimeUnit()))
        }
        // Values outside the bound are stored in milliseconds instead. For example, 73000 days
        // becomes 6307200000000 ms, which is clamped to a fixed range and then encoded with the
        // low bit set.
        return durationOfMillis(DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit()).coerceIn(-4611686018427387903L, 4611686018427387903L))
    }

    @JvmStatic
    fun formatFloat(value: Float): String {
        if (java.lang.Float.isNaN(value)) {
            return "NaN"
        }
        if (java.lang.Float.isInfinite(value)) {
            return if (value < 0.0F) "-Infinity" else "Infinity"
        }
        // decimals is 1, so the factor is 10.
        val decimals = Math.max(1, 0)
        val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
        val scaled = value * factor
        val truncated = scaled.toInt()
        // Adds one when the scaled fraction is at least 0.5, so 2.46 scales to 24.6, rounds to 25,
        // and gives "2.5". For negatives the difference is never positive, so -2.46 gives -2.4.
        val rounded = (if (scaled - truncated >= 0.5F) truncated + 1 else truncated) / factor
        return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
    }

    @JvmStatic
    fun verticalScroll(modifier: androidx.compose.ui.Modifier, state: ScrollState): androidx.compose.ui.Modifier {
        return modifier.verticalScroll(state)
    }

    @JvmStatic
    fun unitDensity(): androidx.compose.ui.unit.Density {
        // Density and font scale are both 1, so dp and sp convert one-to-one to pixels.
        return androidx.compose.ui.unit.Density(1.0F, 1.0F)
    }

    @JvmStatic
    fun joinWithColon(first: String, second: String): String {
        return first + ":" + second
    }

    @JvmStatic
    fun joinWithColons(first: String, second: String, third: String): String {
        return "$first:$second:$third"
    }

    @JvmStatic
    fun createHiltViewModelFactory(owner: androidx.lifecycle.ViewModelStoreOwner, composer: androidx.compose.runtime.Composer): androidx.lifecycle.ViewModelProvider.Factory? {
        // This group must be closed by endReplaceableGroup on every path that returns normally.
        // Both the null path and the found-factory path reach the end call.
        composer.startReplaceableGroup(1770922558)
        var factory: androidx.lifecycle.ViewModelProvider.Factory? = null
        // Owners without a default factory get null.
        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            var context = composer.consume(LocalContext) as Context
            val delegateFactory = owner.defaultViewModelProviderFactory
            // Unwrap the context until the hosting activity is found.
            while (true) {
                // Walks baseContext links until it reaches a ComponentActivity. If a context that
                // is not a ContextWrapper comes first, the walk throws IllegalStateException.
                if (context !is ContextWrapper) {
                    throw IllegalStateException(
                        "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                    )
                }
                if (context is androidx.activity.ComponentActivity) {
                    factory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(context, delegateFactory)
                    break
                }
                context = context.baseContext
            }
        }
        composer.endReplaceableGroup()
        return factory
    }

    // Durations in milliseconds are stored shifted left by one with the lowest bit set.
    @JvmStatic
    fun durationOfMillis(millis: Long): Long {
        // 5 ms is stored as 11. Shifting left by one discards the top bit, so the input must
        // already fit in 63 bits.
        return (millis shl 1) + 1L
    }

    @JvmStatic
    fun millisToDuration(millis: Long): Long {
        // Inside the bounds, millis × 1,000,000 is stored as nanoseconds, so 1000 ms gives 1e9 ns,
        // which encodes to 2e9. Outside the bounds, the value is clamped and kept in milliseconds.
        return if (-4611686018426L <= millis && millis < 4611686018427L) {
            durationOfNanos(millis * 1000000)
        } else {
            durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }
    }

    // Durations in nanoseconds are stored shifted left by one with the lowest bit clear.
    @JvmStatic
    fun durationOfNanos(nanos: Long): Long {
        // 5 ns is stored as 10; the clear low bit separates nanosecond values from millisecond
        // ones.
        return nanos shl 1
    }
}
