/*
 * Independent static helpers with no shared state. They choose a converter for a settings
 * constant, pick a text direction at a layout offset, and compute an integer base-2 logarithm
 * under a RoundingMode. They parse unsigned decimal strings with overflow checks, pack and inset
 * float pairs, read nullable Parcelables, and build Compose borders and reflective proxies. They
 * also copy arrays, scan strings for separators, and derive an application context that matches a
 * caller's device and attribution tag. The only call between them is describeMode, which goes
 * through isModeEqual.
 */
package app.ui.compose

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.core.content.ContextCompat
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.util.Objects
import app.model.ConverterSettings
import app.format.converter.FormatConverter
import app.format.api.Converter

/**
 * The companion's helpers are static and need no instance.
 */
abstract class UiHelpers {

    companion object {

        @JvmStatic
        fun mapTypeToStyle(type: ConverterSettings): Converter {
            // This is keyed on ordinal, so reordering or inserting ConverterSettings constants silently
            // changes which converter each format gets. Ordinals 0 and 1 share argument 5, and any
            // ordinal past 14 throws NoWhenBranchMatchedException.
            val converter: FormatConverter = when (type.ordinal) {
                0 -> FormatConverter(5)
                1 -> FormatConverter(5)
                2 -> FormatConverter(6)
                3 -> FormatConverter(8)
                4 -> FormatConverter(7)
                5 -> FormatConverter(2)
                6 -> FormatConverter(13)
                7 -> FormatConverter(0)
                8 -> FormatConverter(11)
                9 -> FormatConverter(9)
                10 -> FormatConverter(1)
                11 -> FormatConverter(3)
                12 -> FormatConverter(4)
                13 -> FormatConverter(10)
                14 -> FormatConverter(12)
                else -> throw NoWhenBranchMatchedException()
            }
            return converter
        }

        /**
         * When the text is non-empty and the line at offset matches the one at offset - 1
         * or offset + 1, getBidiRunDirection(offset) is returned. Otherwise, including for empty
         * text, getParagraphDirection(offset) is used. The neighbour checks are skipped at offset 0
         * and at the end, so neither reads past the text.
         */
        @JvmStatic
        fun findWordAt(text: TextLayoutResult, offset: Int): ResolvedTextDirection {
            if (text.layoutInput.text.length != 0) {
                val line = text.getLineForOffset(offset)
                // Either neighbour being on the same line is enough, so an offset alone on its
                // line with no same-line neighbour falls through to the paragraph direction.
                if (offset != 0 && line == text.getLineForOffset(offset - 1) ||
                    offset != text.layoutInput.text.text.length && line == text.getLineForOffset(offset + 1)
                ) {
                    return text.getBidiRunDirection(offset)
                }
            }
            return text.getParagraphDirection(offset)
        }

        @JvmStatic
        fun log2WithRounding(x: Int, mode: RoundingMode): Int {
            // Zero and negative inputs are rejected before any rounding mode is considered, so
            // every branch below works on a positive x.
            if (x <= 0) {
                throw IllegalArgumentException("x (" + x + ") must be > 0")
            }
            return when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // x must be a power of two
                    if (!(x > 0 && (x - 1 and x) == 0)) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    // 31 minus the leading zeros is the index of the highest set bit, so x = 8
                    // gives 3, while x = 6 throws just above.
                    31 - Integer.numberOfLeadingZeros(x)
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> 31 - Integer.numberOfLeadingZeros(x)
                // Taking the leading zeros of x - 1 makes exact powers round to themselves: x = 8
                // gives 32 - nlz(7) = 3, but x = 5 gives 32 - nlz(4) = 3 where floor gives 2.
                RoundingMode.UP, RoundingMode.CEILING -> 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // sign bit is set when x is above the square-root-of-two threshold
                    val cmp = ((-1257966797 ushr leadingZeros) - x).inv().inv()
                    val logFloor = 31 - leadingZeros
                    // The result is the floor log plus 0 or 1, taken from cmp's sign bit, so all
                    // three half modes give the same answer.
                    logFloor + (cmp ushr 31)
                }
                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun insetPackedOffset(packed: Long, inset: Float): Long {
            // Each component is reduced by inset and clamped at zero, so (10, 3) inset by 5
            // becomes (5, 0); a negative inset grows both.
            val x = kotlin.math.max(0f, unpackFloat1(packed) - inset)
            val y = kotlin.math.max(0f, unpackFloat2(packed) - inset)
            return packFloats(x, y)
        }

        @JvmStatic
        fun describeMode(mode: Int): String = when {
            isModeEqual(mode, 0) -> "Blocking"
            isModeEqual(mode, 1) -> "Optional"
            isModeEqual(mode, 2) -> "Async"
            else -> "Invalid(value=$mode)"
        }

        @JvmStatic
        fun parseUnsignedInt(s: String): UInt? {
            val L = s.length
            if (L == 0) return null
            var start = 0
            val firstChar = s[0]
            // Any first character below '0' is treated as a sign, but only a '+' followed by at
            // least one more character is accepted, so "", "+" and "-5" all return null.
            if (firstChar < '0') {
                start = 1
                if (L == 1 || firstChar != '+') return null
            }
            var result = 0
            var limit = 119304647
            var i = start
            while (i < L) {
                // Character.digit also accepts non-ASCII decimal digits; any other character
                // yields -1 and null.
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                // The limit check runs before multiplying so result * 10 cannot wrap silently. The
                // first time result passes the initial limit, the limit is raised once to the
                // unsigned maximum divided by 10. Passing it again returns null.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) return null
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) return null
                }
                val shifted = result * 10
                result = digit + shifted
                // An unsigned sum smaller than its addend means the digit addition wrapped:
                // "4294967295" parses, but "4294967296" gives 4294967290 + 6, wraps to 0 and
                // returns null.
                if (Integer.compareUnsigned(result, shifted) < 0) return null
                i++
            }
            return result.toUInt()
        }

        @JvmStatic
        fun parseUnsignedLong(s: String): ULong? {
            val L = s.length
            if (L == 0) return null
            var start = 0
            val firstChar = s[0]
            if (firstChar < '0') {
                start = 1
                if (L == 1 || firstChar != '+') return null
            }
            var result = 0L
            var limit = 512409557603043100L
            var i = start
            while (i < L) {
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) return null
                    limit = java.lang.Long.divideUnsigned(-1L, 10)
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) return null
                }
                val old = result * 10
                // The digit is masked to its unsigned 32-bit value before adding. The wrap check
                // below then works as in parseUnsignedInt, so "18446744073709551615" parses and
                // one more returns null.
                result = (digit.toLong() and 0xFFFFFFFFL) + old
                if (java.lang.Long.compareUnsigned(result, old) < 0) return null
                i++
            }
            return result.toULong()
        }

        @JvmStatic
        fun packIntToLong(i: Int): Long = i.toLong() shl 32

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        @JvmStatic
        fun withBorder(modifier: Modifier, width: Float, color: Long, shape: CornerBasedShape): Modifier {
            // The packed colour Long is reinterpreted as ULong because Color wraps an unsigned
            // value; width is taken as dp.
            val brush = SolidColor(Color(color.toULong()))
            return modifier.border(width.dp, brush, shape)
        }

        @JvmStatic
        fun newProxyInstance(c: Class<*>, handler: InvocationHandler?): Any? {
            // A null handler returns null without creating a proxy. Otherwise c must be an
            // interface visible from this class's class loader, or Proxy.newProxyInstance throws.
            if (handler == null) return null
            return c.cast(Proxy.newProxyInstance(UiHelpers::class.java.classLoader, arrayOf(c), handler))
        }

        @JvmStatic
        fun copyFloatArray(fs: FloatArray, size: Int): FloatArray {
            if (size < 0) throw IllegalArgumentException()
            val length = fs.size
            if (length < 0) throw ArrayIndexOutOfBoundsException()
            // The copy is truncated or zero-padded to size, e.g. three floats copied to size 5
            // leave the last two at 0f.
            val fs1 = FloatArray(size)
            val minLength = minOf(size, length)
            System.arraycopy(fs, 0, fs1, 0, minLength)
            return fs1
        }

        @JvmStatic
        fun scanSeparator(s: String, start: Int, end: Int, allowColon: Boolean): Int {
            var separatorIndex = end
            var commandPos = start
            while (commandPos < separatorIndex) {
                val currentChar = s[commandPos]
                commandPos++
                val isTerminalBoundary = (currentChar < ' ' && currentChar != '\t') ||
                        currentChar >= '\u007F' ||
                        ('0' <= currentChar && currentChar <= '9') ||
                        ('a' <= currentChar && currentChar <= 'z') ||
                        ('A' <= currentChar && currentChar <= 'Z') ||
                        currentChar == ':'
                // With allowColon false, this stops at the first control character except tab,
                // non-ASCII character, letter, digit or colon. With allowColon true it stops at
                // the first character outside that set. For "a: b" with allowColon true, the
                // result is 2, the space; end is returned when nothing matches.
                if (isTerminalBoundary == !allowColon) {
                    separatorIndex = commandPos - 1
                    return separatorIndex
                }
            }
            return separatorIndex
        }

        @JvmStatic
        fun isModeEqual(a: Int, b: Int): Boolean = a == b

        @JvmStatic
        fun isValueEqual(a: Int, b: Int): Boolean = a == b

        /**
         * Returns the application context adjusted to match context: its device id from API 34, and
         * its attribution tag from API 30. Each is replaced only where the two differ, and with
         * no difference the plain application context is returned.
         */
        @JvmStatic
        fun getConfiguredAppContext(context: Context): Context {
            var applicationContext = context.applicationContext
            val configurationContext = context
            // Device ids are compared only from API 34, so on older releases the device never
            // changes the returned context.
            if (Build.VERSION.SDK_INT >= 34) {
                val configuredLocales = configurationContext.deviceId
                if (configuredLocales != applicationContext.deviceId) {
                    applicationContext = applicationContext.createDeviceContext(configuredLocales)
                }
            }
            if (Build.VERSION.SDK_INT >= 30) {
                val configuredGrammaticalGender = ContextCompat.getAttributionTag(configurationContext)
                val appGrammaticalGender = ContextCompat.getAttributionTag(applicationContext)
                // Objects.equals treats two null tags as equal, so a context without a tag leaves
                // the application context's tag in place.
                if (!Objects.equals(configuredGrammaticalGender, appGrammaticalGender)) {
                    applicationContext = ContextCompat.createAttributionContext(applicationContext, configuredGrammaticalGender)
                }
            }
            return applicationContext
        }
    }
}
