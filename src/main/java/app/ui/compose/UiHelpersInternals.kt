/*
 * Holds standalone static helpers for the compose layer, with no state shared between them:
 * unwrapping a source through wrapper types, setting up Firebase notification delegation, parsing
 * a date string into epoch milliseconds, combining futures, waiting for a lifecycle to start,
 * splitting an SVG path string into commands, and finding the zip end-of-central-directory record.
 * The five abstract node, listener and value operations are left to subclasses and are not called
 * from the companion helpers. Every helper takes what it needs as arguments, so they can be called
 * in any order.
 */
package app.ui.compose

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.RandomAccessFile
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.zip.ZipException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ui.compose.UiHelpers.Companion.copyFloatArray
import app.ui.compose.UiHelpers.Companion.scanSeparator

// Library functions moved verbatim from app/ui/compose/UiHelpers.kt. They need internal or private
// library API (or R8-merged classes no served version has), so this file stays out of the build;
// each one's reason is in the README.

/**
 * Subclasses supply the node, listener and value operations declared below.
 */
abstract class UiHelpersInternals {

    abstract fun linkNode(node: O3.h_2, next: O3.h_2?)

    abstract fun setNodeThread(node: O3.h_2, thread: Thread?)

    abstract fun compareAndSetListener(future: O3.i_2, expect: O3.d_2?, update: O3.d_2?): Boolean

    abstract fun compareAndSetValue(future: O3.i_2, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(future: O3.i_2, expect: O3.h_2?, update: O3.h_2?): Boolean

    companion object {

        /**
         * Unwraps recursively: a T9.b_2 yields its b, a V9.k0_2 is replaced by its a and checked
         * again, and any other source gives null, so a chain of V9.k0_2 wrappers ending in a
         * T9.b_2 resolves to that innermost b.
         */
        @JvmStatic
        fun resolveSource(source: T9.g_2): D9.c_2<*>? = when (source) {
            is T9.b_2 -> source.b
            is V9.k0_2 -> resolveSource(source.a)
            else -> null
        }

        /**
         * Runs at most once per install, gated by a flag in the messaging preferences, then
         * decides from manifest metadata whether delegation is enabled and starts the Q6.s_2
         * runnable only on Android Q and later.
         */
        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            val sharedPref = app.font2.FontSupport.firebaseMessagingPreferences(context)
            // The flag is only read here; once it is true the metadata lookup and the runnable are
            // both skipped.
            if (sharedPref.getBoolean("proxy_notification_initialized", false)) return

            // Delegation counts as enabled unless the metadata key is present and false; with no
            // ApplicationInfo, no metadata, no key or a NameNotFoundException the result is true.
            val enabled = try {
                val appContext = context.applicationContext
                val info = appContext.packageManager?.getApplicationInfo(
                    appContext.packageName,
                    PackageManager.GET_META_DATA
                )
                info?.metaData?.containsKey("firebase_messaging_notification_delegation_enabled") != true ||
                    info.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }

            // Below Q nothing is started and an already-completed task stands in for the work.
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult<Void>(null)
            } else {
                val tcs = TaskCompletionSource<Void>()
                Q6.s_2(context, enabled, tcs, 0).run()
                tcs.task
            }
        }

        /**
         * Reads time, day, month and year tokens from s up to maxLength and builds a
         * GregorianCalendar from them; any missing or out-of-range field makes require throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun parseDateString(maxLength: Int, s: String): Long {
            val i = scanSeparator(s, 0, maxLength, false)
            val matcher = Z9.o_2.m.matcher(s)
            var hour = -1
            var minute = -1
            var second = -1
            var year = -1
            var month = -1
            var day = -1
            var j = i
            // Each pass matches one token bounded by the positions scanSeparator returns, then
            // jumps past the next separator run.
            while (j < maxLength) {
                val prefixEnd = scanSeparator(s, j + 1, maxLength, true)
                matcher.region(j, prefixEnd)
                // Time is tried first, then day, month and year, and each field is filled only by
                // the first token that matches it, so later duplicates are ignored.
                if (hour == -1 && matcher.usePattern(Z9.o_2.m).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (day == -1 && matcher.usePattern(Z9.o_2.l).matches()) {
                    day = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(Z9.o_2.k).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // The month number is the matched text's position in the month pattern's own
                    // source divided by 4.
                    month = Z9.o_2.k.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(Z9.o_2.j).matches()) {
                    year = matcher.group(1).toInt()
                }
                j = scanSeparator(s, prefixEnd + 1, maxLength, false)
            }
            // Two-digit years are widened: 85 becomes 1985 and 5 becomes 2005. A missing year
            // stays -1 and fails the 1601 check.
            var y = year
            if (y in 70..99) {
                y += 1900
            }
            if (y in 0..69) {
                y = 2000 + y
            }
            require(y >= 1601)
            require(month != -1)
            require(day in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            val calendar = GregorianCalendar(aa.b_2.e)
            // Non-lenient mode makes timeInMillis throw for impossible combinations such as day 31
            // in a 30-day month, instead of rolling over.
            calendar.isLenient = false
            // The set calls use the Calendar field constants YEAR, MONTH, DAY_OF_MONTH,
            // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and MONTH is zero-based, hence month -
            // 1.
            calendar.set(1, y)
            calendar.set(2, month - 1)
            calendar.set(5, day)
            calendar.set(11, hour)
            calendar.set(12, minute)
            calendar.set(13, second)
            calendar.set(14, 0)
            return calendar.timeInMillis
        }

        /**
         * Every element of futures must be a D.Z_2, or the cast throws ClassCastException. The
         * combined value is wrapped with the scheduled service and 5000L, then with the executor
         * and the original list.
         */
        @JvmStatic
        fun allWithTimeout(
            futures: List<*>,
            executor: Executor,
            service: ScheduledExecutorService
        ): V1.k<*> {
            val list = ArrayList<Any?>()
            for (item in futures) {
                list.add(H.n_2.e((item as D.Z_2).c()))
            }
            val result = H.n_2.h(list)
            val awaitedResult = m1.c_2.w(H.e_2(result, service, 5000L, 0))
            return m1.c_2.w(D.a0_2(awaitedResult, executor, futures, 0))
        }

        /**
         * Returns at once if the lifecycle state is already at least STARTED. Otherwise it
         * suspends with an observer that holds the continuation and hands that observer to
         * lifecycle.a.
         */
        @JvmStatic
        suspend fun awaitStartedLifecycle(lifecycle: androidx.lifecycle.u_2) {
            if ((lifecycle as androidx.lifecycle.D_2).d >= androidx.lifecycle.t_2.STARTED) return
            var observer: f4.h_2? = null
            try {
                suspendCancellableCoroutine<Any?> { continuation ->
                    val startObserver = f4.h_2(continuation)
                    observer = startObserver
                    lifecycle.a(startObserver)
                }
            } finally {
                // The finally block runs on resume, cancellation or failure and passes the same
                // observer to lifecycle.b. It is skipped only when the suspend block never ran,
                // which leaves observer null.
                val added = observer
                if (added != null) {
                    lifecycle.b(added)
                }
            }
        }

        /**
         * Splits s into segments that each start at a command letter, parses the numbers after
         * each letter, and returns one p2.i_2 per non-empty segment. For example, "M10,20L30 40"
         * gives M with 10,20 and L with 30,40.
         */
        @JvmStatic
        fun parseSvgPath(s: String): Array<p2.i_2> {
            val list = ArrayList<p2.i_2>()
            var start = 0
            var end = 1
            while (end < s.length) {
                while (end < s.length) {
                    val charAt = s[end]
                    // Both products are positive only for a char outside a..z and outside A..Z, so
                    // the inner loop stops at any letter except e or E, which stay inside numbers
                    // as exponents.
                    val nextApproaching = (charAt - 'z') * (charAt - 'a') > 0 && (charAt - 'Z') * (charAt - 'A') > 0
                    if (!nextApproaching && charAt != 'e' && charAt != 'E') break
                    end++
                }
                val substring = s.substring(start, end).trim()
                if (substring.isNotEmpty()) {
                    var floats: FloatArray
                    val nextCommand = substring[0]
                    // A z or Z command gets an empty array and its arguments are not parsed.
                    if (nextCommand != 'z' && nextCommand != 'Z') {
                        try {
                            // A segment cannot hold more numbers than characters, so its length
                            // bounds the array. count records how many slots are filled.
                            val numbers = FloatArray(substring.length)
                            val length = substring.length
                            var count = 0
                            var startPosition = 1
                            while (startPosition < length) {
                                var previousWasExponent = false
                                var seenDecimal = false
                                var endOfNumber = false
                                var endsWithSeparatorChar = false
                                var position = startPosition
                                while (position < substring.length) {
                                    val current = substring[position]
                                    if (current != ' ') {
                                        if (current != 'E' && current != 'e') {
                                            // A space or comma ends a number and is dropped. A
                                            // minus or a second decimal point also ends it but is
                                            // kept as the start of the next number, so
                                            // "l-1.5-2.5.3" yields -1.5, -2.5 and .3, while "1e-5"
                                            // stays one number.
                                            when (current) {
                                                ',' -> {
                                                    previousWasExponent = false
                                                    endOfNumber = true
                                                }
                                                '-' -> {
                                                    // a minus not following an exponent starts the next number
                                                    if (position != startPosition && !previousWasExponent) {
                                                        previousWasExponent = false
                                                        endOfNumber = true
                                                        endsWithSeparatorChar = true
                                                    } else {
                                                        previousWasExponent = false
                                                    }
                                                }
                                                '.' -> {
                                                    // a second decimal point starts the next number
                                                    if (!seenDecimal) {
                                                        previousWasExponent = false
                                                        seenDecimal = true
                                                    } else {
                                                        previousWasExponent = false
                                                        endOfNumber = true
                                                        endsWithSeparatorChar = true
                                                    }
                                                }
                                                else -> previousWasExponent = false
                                            }
                                        } else {
                                            previousWasExponent = true
                                        }
                                    } else {
                                        previousWasExponent = false
                                        endOfNumber = true
                                    }
                                    if (endOfNumber) break
                                    position++
                                }
                                // Back-to-back separators such as ", ," give an empty span, which
                                // is skipped rather than parsed.
                                if (startPosition < position) {
                                    numbers[count] = substring.substring(startPosition, position).toFloat()
                                    count++
                                }
                                // When the number ended on a kept minus or point, the scan
                                // restarts at that character; otherwise it starts after the
                                // separator.
                                startPosition = if (endsWithSeparatorChar) position else position + 1
                            }
                            floats = copyFloatArray(numbers, count)
                        } catch (e: NumberFormatException) {
                            // Text toFloat rejects, such as "1.2e", is rethrown with the segment
                            // text in the message.
                            throw RuntimeException("error in parsing \"$substring\"", e)
                        }
                    } else {
                        floats = FloatArray(0)
                    }
                    list.add(p2.i_2(substring[0], floats))
                }
                start = end
                end = start + 1
            }
            // The outer loop stops before a final one-character segment, so "M0 0z" would lose its
            // z without this step. A one-char s also lands here, while an empty s adds nothing.
            if (end - start == 1 && start < s.length) {
                list.add(p2.i_2(s[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }

        /**
         * Returns a new array, so replacing its slots leaves values untouched. Each element is
         * built by passing the source element to the p2.i_2 constructor.
         */
        @JvmStatic
        fun copyPathData(values: Array<p2.i_2>): Array<p2.i_2> = Array(values.size) { p2.i_2(values[it]) }

        /**
         * Scans backwards for the end-of-central-directory signature and returns an F.m_2 holding
         * the central directory size in c and its offset in b. It throws ZipException if the file
         * is under 22 bytes or no signature is found.
         */
        @JvmStatic
        fun readZipEndRecord(file: RandomAccessFile): F.m_2 {
            val maxCommentSize = 65558
            val zipLength = 22
            // The record is at least 22 bytes long, so the last possible start is length - 22. A
            // 22-byte file checks only offset 0.
            var scanOffset = file.length() - zipLength
            if (scanOffset < 0) {
                throw ZipException("File too short to be a zip file: " + file.length())
            }
            // The scan moves one byte at a time and never looks further back than the last 65558
            // bytes of the file, nor before offset 0.
            val stopOffset = maxOf(file.length() - maxCommentSize, 0L)
            // RandomAccessFile.readInt is big-endian while zip fields are little-endian, so the
            // constant is byte-reversed once here and each field read below is reversed too.
            val eocdSignature = Integer.reverseBytes(101010256)
            do {
                file.seek(scanOffset)
                if (file.readInt() == eocdSignature) {
                    // Four 2-byte fields are skipped before the 4-byte size and offset.
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    val eocd = F.m_2(3)
                    val cdSize = Integer.reverseBytes(file.readInt()).toLong()
                    val cdOffset = Integer.reverseBytes(file.readInt()).toLong()
                    // Masking with 0xFFFFFFFF treats the fields as unsigned, so a raw int of -1
                    // becomes 4294967295 instead of a negative length.
                    eocd.c = cdSize and 0xFFFFFFFF
                    eocd.b = cdOffset and 0xFFFFFFFF
                    return eocd
                }
                scanOffset--
            } while (scanOffset >= stopOffset)
            throw ZipException("End Of Central Directory signature not found")
        }
    }
}
