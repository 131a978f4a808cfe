package app.ui.compose

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.misalio.imageconverter.R
import com.misalio.imageconverter.data.dto.ImageData
import java.io.RandomAccessFile
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.zip.ZipException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import app.billing.BillingManager
import app.settings.prefs.SettingsPrefs
import app.ads2.AdManager
import managers.DailyLimitManager
import managers.InAppReviewManager
import app.home.HomeViewModel
import app.message.MessageViewModel
import app.message.state.MessageState
import app.message.ui.MessageDismissAction
import app.images.ImagesViewModel
import app.model.ConverterSettings
import app.format.ConvertOptions
import app.format.converter.FormatConverter
import app.format.api.Converter
import app.premium.PremiumStatus
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.DefaultClickAction
import app.capture.CaptureController
import app.screens.DismissStateAction
import app.screens.ScreenContent
import app.screens.BillingInfoEffect
import app.screens.SettingsTopBar
import app.screens.SettingsScreenRestart
import app.header.InvokeAction
import app.header.HeaderRestart
import app.main.MessageChangedEffect
import app.main.NativeAdLoadEffect
import app.main.MainBottomBar
import app.main.MainBackHandler
import app.compare.DialogConfirmAction
import app.compare.RatingDismissAction
import app.compare.RatingRequestAction
import app.main.MainScreenRestart
import app.navigation.NavigateAndDismiss
import app.navigation.ImagesTopBar
import app.scaffold.ScaffoldSlot
import app.tabs.TabIndicator
import app.tabs.TextLabelRestart
import app.dialogs.DialogBody
import app.dialogs.DialogRestart
import app.dialogs.PickerContent
import app.convert.TabRowContent
import app.convert.TabContentRestart
import app.convert.ConvertButtonLabels
import app.picker.actions.HideDialogAction
import app.loading.LoadingRestart
import app.picker.PickerRestart
import app.picker.BitmapCapturedEffect
import app.picker.PickerNativeAdEffect
import app.preview.PreviewRestart

/**
 * Subclasses supply the node, listener and value operations declared below. The companion's
 * helpers are static and need no instance.
 */
abstract class UiHelpers {

    abstract fun linkNode(node: O3.h_2, next: O3.h_2?)

    abstract fun setNodeThread(node: O3.h_2, thread: Thread?)

    abstract fun compareAndSetListener(future: O3.i_2, expect: O3.d_2?, update: O3.d_2?): Boolean

    abstract fun compareAndSetValue(future: O3.i_2, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(future: O3.i_2, expect: O3.h_2?, update: O3.h_2?): Boolean

    companion object {

        /**
         * Unwraps any number of V9.k0_2 layers through their a field until a T9.b_2 is reached,
         * and returns its b. Any other source, at any depth, yields null.
         */
        @JvmStatic
        fun resolveSource(source: T9.g_2): D9.c_2<*>? = when (source) {
            is T9.b_2 -> source.b
            is V9.k0_2 -> resolveSource(source.a)
            else -> null
        }

        @JvmStatic
        fun mapTypeToStyle(type: ConverterSettings): Converter {
            // This is keyed on ordinal, so reordering or inserting ConverterSettings constants silently
            // changes which converter each format gets. Ordinals 0 and 1 share argument 5, and any
            // ordinal past 14 throws H9.q_2.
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
                else -> throw H9.q_2(0)
            }
            return converter
        }

        /**
         * When the text is non-empty and the value e gives at offset matches the one at offset - 1
         * or offset + 1, a(offset) is returned. Otherwise, including for empty text, i(offset) is
         * used. The neighbour checks are skipped at offset 0 and at the end, so neither reads past
         * the text.
         */
        @JvmStatic
        fun findWordAt(text: D1.F_2, offset: Int): O1.h_2 {
            if (text.a.a_5.length != 0) {
                val line = text.e(offset)
                if (offset != 0 && line == text.e(offset - 1) ||
                    offset != text.a.a_5.a.length && line == text.e(offset + 1)
                ) {
                    return text.a(offset)
                }
            }
            return text.i(offset)
        }

        /**
         * Does nothing once the "proxy_notification_initialized" preference is true.
         */
        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            val sharedPref = app.font2.FontSupport.firebaseMessagingPreferences(context)
            if (sharedPref.getBoolean("proxy_notification_initialized", false)) return

            // Delegation counts as enabled unless the manifest meta-data key is present and set to
            // false. A failed package lookup also counts as enabled.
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

            // Below Android Q no work is done. From Q onward, the Q6.s_2 runnable runs on the
            // calling thread with the completion source.
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult<Void>(null)
            } else {
                val tcs = TaskCompletionSource<Void>()
                Q6.s_2(context, enabled, tcs, 0).run()
                tcs.task
            }
        }

        /**
         * Returns the base-2 logarithm of a positive x, rounded by mode. An x of 0 or less throws
         * IllegalArgumentException, and UNNECESSARY throws ArithmeticException unless x is an
         * exact power of two. For x = 6, FLOOR gives 2 and CEILING gives 3.
         */
        @JvmStatic
        fun log2WithRounding(x: Int, mode: RoundingMode): Int {
            if (x <= 0) {
                throw IllegalArgumentException(u.t_2.c(x, "x (", ") must be > 0"))
            }
            return when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // x must be a power of two
                    if (!(x > 0 && (x - 1 and x) == 0)) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    // 31 minus the leading zeros is the index of the highest set bit, so x = 8
                    // gives 3.
                    31 - Integer.numberOfLeadingZeros(x)
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> 31 - Integer.numberOfLeadingZeros(x)
                // Subtracting 1 keeps exact powers of two in place: x = 8 gives 32 - 29 = 3, while
                // x = 9 gives 32 - 28 = 4.
                RoundingMode.UP, RoundingMode.CEILING -> 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // sign bit is set when x is above the square-root-of-two threshold
                    val cmp = ((-1257966797 ushr leadingZeros) - x).inv().inv()
                    val logFloor = 31 - leadingZeros
                    // cmp ushr 31 is 1 exactly when cmp is negative, which rounds up. For x = 6
                    // there are 29 leading zeros, the shifted constant is 5, and 5 - 6 is
                    // negative, so the result is 2 + 1 = 3. For x = 5, 5 - 5 is zero and the
                    // result stays 2.
                    logFloor + (cmp ushr 31)
                }
                else -> throw AssertionError()
            }
        }

        /**
         * Parses a date from the first maxLength characters of s into epoch milliseconds. Each
         * token is tried against the time, day, month and year patterns in that order. Each field
         * keeps its first match, and later tokens matching an already-set field are ignored.
         * Missing or out-of-range fields throw IllegalArgumentException from require.
         */
        @JvmStatic
        fun parseDateString(maxLength: Int, s: String): Long {
            // With false, scanSeparator skips leading delimiters and returns where the first token
            // starts.
            val i = scanSeparator(s, 0, maxLength, false)
            val matcher = Z9.o_2.m.matcher(s)
            var hour = -1
            var minute = -1
            var second = -1
            var year = -1
            var month = -1
            var day = -1
            var j = i
            while (j < maxLength) {
                // With true, it returns where the current token ends. The token's first character
                // is already known, so the search starts at j + 1.
                val prefixEnd = scanSeparator(s, j + 1, maxLength, true)
                matcher.region(j, prefixEnd)
                if (hour == -1 && matcher.usePattern(Z9.o_2.m).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (day == -1 && matcher.usePattern(Z9.o_2.l).matches()) {
                    day = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(Z9.o_2.k).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // The matched name's position in the pattern source, divided by 4, becomes the
                    // month number. It is later set as month - 1, so it must come out 1-based.
                    month = Z9.o_2.k.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(Z9.o_2.j).matches()) {
                    year = matcher.group(1).toInt()
                }
                // Steps over the delimiter that ended the token and any that follow, landing on
                // the next token or on maxLength.
                j = scanSeparator(s, prefixEnd + 1, maxLength, false)
            }
            var y = year
            // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000
            // to 2069. So 94 gives 1994 and 5 gives 2005, while four-digit years pass unchanged.
            if (y in 70..99) {
                y += 1900
            }
            if (y in 0..69) {
                y = 2000 + y
            }
            // A missing year stays -1 and fails here, along with any year before 1601.
            require(y >= 1601)
            require(month != -1)
            require(day in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            val calendar = GregorianCalendar(aa.b_2.e)
            // In non-lenient mode an impossible date, such as the 31st of a 30-day month, throws
            // when timeInMillis is read instead of rolling over.
            calendar.isLenient = false
            // The numeric field ids are the Calendar constants YEAR, MONTH, DAY_OF_MONTH,
            // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, in that order.
            calendar.set(1, y)
            // Calendar months are zero-based.
            calendar.set(2, month - 1)
            calendar.set(5, day)
            calendar.set(11, hour)
            calendar.set(12, minute)
            calendar.set(13, second)
            // The calendar starts from the current time, so milliseconds must be cleared to keep
            // the result a whole number of seconds.
            calendar.set(14, 0)
            return calendar.timeInMillis
        }

        /**
         * Moves both packed values in by inset, clamps each at zero, and packs them again: 10 and
         * 3 with inset 4 give 6 and 0. A negative inset enlarges them.
         */
        @JvmStatic
        fun insetPackedOffset(packed: Long, inset: Float): Long {
            val x = kotlin.math.max(0f, b1.a_2.b(packed) - inset)
            val y = kotlin.math.max(0f, b1.a_2.c(packed) - inset)
            return y9.a_2.h(x, y)
        }

        /**
         * Every element of futures must be a D.Z_2, or the cast throws ClassCastException. The c()
         * results are combined into one, which goes with service and 5000L to H.e_2. The original
         * futures list is passed on to the last step, which runs on executor.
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
         * Unknown values produce a string instead of throwing, e.g. 7 gives "Invalid(value=7)".
         */
        @JvmStatic
        fun describeMode(mode: Int): String = when {
            isModeEqual(mode, 0) -> "Blocking"
            isModeEqual(mode, 1) -> "Optional"
            isModeEqual(mode, 2) -> "Async"
            else -> "Invalid(value=$mode)"
        }

        /**
         * Parses a decimal string into the full unsigned 32-bit range. It returns null rather than
         * throwing on empty input, a lone "+", any sign other than a leading "+", a non-digit, or
         * a value that does not fit. So "4294967295" gives an all-ones result and "4294967296"
         * gives null.
         */
        @JvmStatic
        fun parseUnsignedInt(s: String): j9.t_2? {
            m1.c_2.r(10)
            val L = s.length
            if (L == 0) return null
            var start = 0
            val firstChar = s[0]
            // Any first character below '0' is treated as a sign. Only '+' is accepted, and never
            // on its own. Letters and other characters above '9' fall through to the digit check
            // instead.
            if (firstChar < '0') {
                start = 1
                if (L == 1 || firstChar != '+') return null
            }
            var result = 0
            // The first bound is lower than the real radix-10 limit. Passing it once swaps in
            // divideUnsigned(-1, 10) and checks again. Passing the swapped bound returns null, so
            // the multiply by 10 below can never wrap.
            var limit = 119304647
            var i = start
            while (i < L) {
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) return null
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) return null
                }
                // The arithmetic runs on Int bits read as unsigned. After "429496729", times 10
                // gives 4294967290, and adding a digit above 5 wraps below that product, which the
                // next comparison turns into null.
                val shifted = result * 10
                result = digit + shifted
                if (Integer.compareUnsigned(result, shifted) < 0) return null
                i++
            }
            return j9.t_2(result)
        }

        /**
         * Same rules as parseUnsignedInt over the unsigned 64-bit range: "18446744073709551615"
         * parses to all ones, and one more yields null.
         */
        @JvmStatic
        fun parseUnsignedLong(s: String): j9.v_2? {
            m1.c_2.r(10)
            val L = s.length
            if (L == 0) return null
            var start = 0
            val firstChar = s[0]
            if (firstChar < '0') {
                start = 1
                if (L == 1 || firstChar != '+') return null
            }
            var result = 0L
            // As in the Int version, this first bound is replaced once by divideUnsigned(-1L, 10)
            // when it is passed. Passing the replacement means another digit would overflow.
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
                // The digit is never negative here, so the mask only widens it. The wraparound
                // check on the next line catches a final digit that overflows the product.
                result = (digit.toLong() and 0xFFFFFFFFL) + old
                if (java.lang.Long.compareUnsigned(result, old) < 0) return null
                i++
            }
            return j9.v_2(result)
        }

        /**
         * The changed flags hold three bits per parameter. They are regrouped here because the
         * callee takes its parameters in a different order. Bit 0x40 in defaults means no
         * contentScale was passed, and s1.k.b replaces it.
         */
        @JvmStatic
        fun showUriImage(
            uri: Uri?,
            contentDescription: String?,
            modifier: V0.p_2,
            contentScale: s1.O_2,
            composer: J0.q_2,
            changed: Int,
            defaults: Int
        ) {
            val transform = S3.q_2.u
            val alignment = V0.b_2.e
            val scale = if ((defaults and 0x40) != 0) s1.k.b else contentScale
            // The image loader is looked up from the composition's local Context on every call.
            val imageLoader = R3.y_2.a(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
            val shifted = changed shl 3
            val dirty = (changed and 0x7e) or (shifted and 0x1c00) or (shifted and 0x1c00000)
            val dirtyShifted = dirty shr 3
            val request = T3.a_2(uri, composer.l(S3.z.a) as S3.d_2, imageLoader)
            ia.l_2.c(
                request, contentDescription, modifier, transform, null, alignment, scale, 1f, null, 1, true,
                composer, (dirty and 0x70) or (dirtyShifted and 0x380) or (0x380000 and dirtyShifted), 0
            )
        }

        /**
         * Draws a full-width box, padded 16 by 13, holding an icon and, when label is non-empty, a
         * text. Bit 2 in defaults means text was not supplied; the label then becomes empty, so
         * only the icon shows.
         */
        @JvmStatic
        fun showIconWithText(
            changed: Int,
            defaults: Int,
            composer: J0.q_2,
            modifier: V0.p_2,
            text: String,
            onClick: w9.a_2<*>
        ) {
            composer.Z(-773374590)
            var dirty = changed or 6
            val textDefault = defaults and 2
            var label: String
            if (textDefault != 0) {
                dirty = changed or 0x36
                label = text
            } else if ((changed and 0x70) == 0) {
                label = text
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            } else {
                label = text
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 256 else 128)
            }
            val resultModifier: V0.p_2
            // Work is skipped only when none of the tracked parameters changed and the composer
            // allows skipping. The incoming modifier is then kept for the restart.
            if ((dirty and 0x2db) == 146 && composer.D()) {
                composer.S()
                resultModifier = modifier
            } else {
                val companion = V0.m_2.c
                if (textDefault != 0) {
                    label = ""
                }
                val boxModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(companion, 1.0f),
                        AppColors.surface,
                        colorspace.J_2.a
                    ),
                    16f,
                    13f
                )
                val boxPolicy = t0.p_2.e(V0.b_2.e, false)
                val compositeKey = composer.P
                val localMap = composer.n()
                val materialized = V0.a_2.d(composer, boxModifier)
                val factory = u1.i_2.b
                // A layout node can only be emitted when the applier is a J0.e_2; otherwise
                // J0.d_2.M() is called before the throw.
                if (composer.a !is J0.e_2) {
                    J0.d_2.M()
                    throw NullPointerException()
                }
                composer.b0()
                // While inserting, a new node is created from the factory. Otherwise the existing
                // node is reused and the fields below are updated in place.
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, boxPolicy, u1.i_2.f)
                J0.d_2.Z(composer, localMap, u1.i_2.e)
                val setCompositeKey = u1.i_2.i
                // The composite key is written only on insert, or when it differs from the stored
                // one.
                if (composer.O || composer.N() != compositeKey) {
                    com.mbridge.msdk.activity.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                }
                J0.d_2.Z(composer, materialized, u1.i_2.c)
                val iconModifier = androidx.compose.foundation.layout.b_2.a.a(companion, V0.b_2.d)
                composer.X(-652637515)
                // The click wrapper is rebuilt only when onClick is reported changed or nothing is
                // remembered yet. An unchanged onClick keeps the same instance across
                // recompositions.
                val clickChanged = (dirty and 0x380) == 256
                var remembered = composer.N()
                if (clickChanged || remembered === J0.m_2.a) {
                    remembered = InvokeAction(onClick, 6)
                    composer.h0(remembered)
                }
                val clickHandler = remembered as w9.a_2<*>
                composer.q(false)
                val clickableIcon = a.a_2.u0(iconModifier, clickHandler)
                y9.a_2.l(
                    u3.a_2.d(2131165429, composer, 0), u8.f_2.f(2131886364, composer), clickableIcon,
                    null, null, 0.0f, null, composer, 8, 120
                )
                composer.X(-652631836)
                if (label.length > 0) {
                    G0.l1_2.b(
                        label, null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.body, composer, ((dirty shr 3) and 0xe) or 0x180, 1572864, 65530
                    )
                }
                resultModifier = companion
                composer.q(false)
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                // The restart captures the values used in this pass, so recomposing just this
                // scope repeats them.
                scope.d = HeaderRestart(resultModifier, label, onClick, changed, defaults)
            }
        }

        /**
         * Builds the main scaffold and its dialogs. Every piece of UI state here is remembered on
         * first composition and survives recomposition; only the message effect is rebuilt, when
         * messageState changes.
         */
        @JvmStatic
        fun setupMainScreen(
            modifier: V0.p_2,
            navController: d3.C_2,
            viewModel: HomeViewModel,
            messageViewModel: MessageViewModel,
            adManager: AdManager,
            billingManager: BillingManager,
            appSharePreference: SettingsPrefs,
            ratingManager: InAppReviewManager,
            dailyLimitManager: DailyLimitManager,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(1426300032)
            val companion = V0.m_2.c
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val activity = if (context is Activity) context else null
            val rememberedScope = composer.N()
            val empty = J0.m_2.a
            val coroutineScope = ((if (rememberedScope === empty) {
                com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
            } else {
                rememberedScope
            }) as J0.z).a
            val inputImagesState = a.a_2.T(viewModel.inputImages, composer)
            val outputImagesState = a.a_2.T(viewModel.outputImages, composer)
            composer.X(-1467790845)
            var rememberedInput = composer.N()
            if (rememberedInput === empty) {
                // The selection lists are seeded from the view model only on first composition;
                // later emissions do not reset them.
                rememberedInput = J0.d_2.R(ia.l_2.z(inputImagesState.value as List<*>))
                composer.h0(rememberedInput)
            }
            val selectedImages = rememberedInput as J0.j0_2
            var rememberedOutput = M6.e_2.c(composer, false, -1467787099)
            if (rememberedOutput === empty) {
                rememberedOutput = J0.d_2.R(ia.l_2.z(outputImagesState.value as List<*>))
                composer.h0(rememberedOutput)
            }
            val convertedImages = rememberedOutput as J0.j0_2
            var rememberedExpanded = M6.e_2.c(composer, false, -1467783851)
            val policy = J0.X_2.f
            if (rememberedExpanded === empty) {
                rememberedExpanded = J0.d_2.S(true, policy)
                composer.h0(rememberedExpanded)
            }
            val isExpanded = rememberedExpanded as J0.d0_2
            var rememberedBottomSheet = M6.e_2.c(composer, false, -1467781642)
            if (rememberedBottomSheet === empty) {
                rememberedBottomSheet = J0.d_2.S(false, policy)
                composer.h0(rememberedBottomSheet)
            }
            val bottomSheetVisible = rememberedBottomSheet as J0.d0_2
            var rememberedError = M6.e_2.c(composer, false, -1467779082)
            if (rememberedError === empty) {
                rememberedError = J0.d_2.S(false, policy)
                composer.h0(rememberedError)
            }
            val showErrorDialog = rememberedError as J0.d0_2
            var rememberedClear = M6.e_2.c(composer, false, -1467776618)
            if (rememberedClear === empty) {
                rememberedClear = J0.d_2.S(false, policy)
                composer.h0(rememberedClear)
            }
            val showClearDialog = rememberedClear as J0.d0_2
            var rememberedExit = M6.e_2.c(composer, false, -1467774282)
            if (rememberedExit === empty) {
                rememberedExit = J0.d_2.S(false, policy)
                composer.h0(rememberedExit)
            }
            val showExitDialog = rememberedExit as J0.d0_2
            composer.q(false)
            val messageState = a.a_2.T(messageViewModel.messageState, composer)
            composer.X(-1467769450)
            var rememberedMessage = composer.N()
            if (rememberedMessage === empty) {
                rememberedMessage = J0.d_2.S(false, policy)
                composer.h0(rememberedMessage)
            }
            val showMessage = rememberedMessage as J0.d0_2
            composer.q(false)
            val purchasedState = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.purchased), composer)
            composer.X(-1467763552)
            var rememberedAd = composer.N()
            if (rememberedAd === empty) {
                val adState = J0.d_2.S(null, policy)
                composer.h0(adState)
                rememberedAd = adState
            }
            val nativeAdState = rememberedAd as J0.d0_2
            var rememberedRating = M6.e_2.c(composer, false, -1467760928)
            if (rememberedRating === empty) {
                // Whether the rating dialog opens is decided once, on first composition. It opens
                // only when the app is not rated and dailyLimitManager allows "rating".
                rememberedRating = J0.d_2.S(
                    !appSharePreference.alreadyShowPopUpReview && dailyLimitManager.canShow("rating"),
                    policy
                )
                composer.h0(rememberedRating)
            }
            val showRating = rememberedRating as J0.d0_2
            var rememberedThanks = M6.e_2.c(composer, false, -1467755358)
            if (rememberedThanks === empty) {
                rememberedThanks = J0.d_2.S(false, policy)
                composer.h0(rememberedThanks)
            }
            val showRatingThanks = rememberedThanks as J0.d0_2
            composer.q(false)
            val message = messageState.value as MessageState
            composer.X(-1467752695)
            // Rebuilding the effect when messageState changes keeps it bound to the current state
            // object.
            val stateChanged = composer.g(messageState)
            var rememberedEffect = composer.N()
            if (stateChanged || rememberedEffect === empty) {
                rememberedEffect = MessageChangedEffect(messageState, showMessage, null)
                composer.h0(rememberedEffect)
            }
            val messageEffect = rememberedEffect as w9.e_2<*, *, *>
            composer.q(false)
            J0.d_2.f(composer, message, messageEffect)
            // This effect is keyed on a constant, so the native ad load starts once and
            // recomposition does not restart it.
            J0.d_2.f(composer, j9.A_2.a, NativeAdLoadEffect(activity, adManager, nativeAdState, null))
            G0.i0_2.a(
                companion,
                R0.f_2.b(
                    -600920764,
                    ScaffoldSlot(isExpanded, selectedImages, convertedImages, navController, bottomSheetVisible, showClearDialog),
                    composer
                ),
                R0.f_2.b(
                    624745029,
                    MainBottomBar(
                        outputImagesState, navController, bottomSheetVisible, showExitDialog, activity, adManager,
                        messageViewModel, context, coroutineScope as M9.c_2, viewModel, showErrorDialog, 0
                    ),
                    composer
                ),
                null, null, 0, 0L, 0L, null,
                R0.f_2.b(
                    -2005409521,
                    ScreenContent(
                        inputImagesState, outputImagesState, selectedImages, convertedImages, nativeAdState,
                        purchasedState, isExpanded, viewModel, navController, 1
                    ),
                    composer
                ),
                composer, (changed and 0xe) or 0x300001b0, 504
            )
            G.h_2.b(false, MainBackHandler(navController, bottomSheetVisible, showExitDialog, 0), composer, 0, 1)
            composer.X(-1467412006)
            // Each dialog renders only while its flag is true. Its dismiss action is remembered
            // once and built from that same flag.
            if (showErrorDialog.value as Boolean) {
                val errorText = u8.f_2.f(2131886496, composer)
                composer.X(-1467405699)
                var rememberedDismiss = composer.N()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = DismissStateAction(showErrorDialog, 17)
                    composer.h0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as w9.a_2<*>
                composer.q(false)
                F.n_2.i(null, errorText, onDismiss, composer, 384)
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, -1467401961, showClearDialog) as Boolean) {
                composer.X(-1467399854)
                var rememberedDismiss = composer.N()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = DismissStateAction(showClearDialog, 18)
                    composer.h0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as w9.a_2<*>
                composer.q(false)
                B.e_2.l(
                    null, onDismiss, DialogConfirmAction(navController, viewModel, context, showClearDialog, 1),
                    NavigateAndDismiss(2, showClearDialog, navController), composer, 48
                )
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, -1467378349, showExitDialog) as Boolean) {
                composer.X(-1467376146)
                var rememberedDismiss = composer.N()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = DismissStateAction(showExitDialog, 19)
                    composer.h0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as w9.a_2<*>
                composer.q(false)
                B.e_2.l(
                    null, onDismiss, DialogConfirmAction(navController, viewModel, context, showExitDialog, 0),
                    NavigateAndDismiss(1, showExitDialog, navController), composer, 48
                )
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, -1467362090, showMessage) as Boolean) {
                ia.d_2.e(
                    0, 0, composer, null, (messageState.value as MessageState).message,
                    MessageDismissAction(messageViewModel, showMessage, 1)
                )
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, -1467354150, showRating) as Boolean) {
                composer.X(-1467352727)
                var rememberedDismiss = composer.N()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = DismissStateAction(showRating, 15)
                    composer.h0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as w9.a_2<*>
                composer.q(false)
                app.home.HomeComposables.ActionDialog(
                    48, 1, composer, null, onDismiss,
                    RatingDismissAction(appSharePreference, showRatingThanks, showRating, 0),
                    RatingRequestAction(activity, appSharePreference, showRating, ratingManager, 0)
                )
            }
            composer.q(false)
            if (showRatingThanks.value as Boolean) {
                composer.X(-1467328076)
                var rememberedDismiss = composer.N()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = DismissStateAction(showRatingThanks, 16)
                    composer.h0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as w9.a_2<*>
                composer.q(false)
                G.h_2.a(null, null, onDismiss, composer, 384)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = MainScreenRestart(
                    companion, navController, viewModel, messageViewModel, adManager, billingManager,
                    appSharePreference, ratingManager, dailyLimitManager, changed, 0
                )
            }
        }

        /**
         * Shows a tab header, then one of two option panels, then a pair of buttons. Index 0 shows
         * the panel that takes weight and onClick, and index 1 shows the one taking only options
         * and onChange. Any other index leaves the space between the spacers empty.
         */
        @JvmStatic
        fun showTabContent(
            modifier: V0.p_2,
            index: Int,
            onSelect: w9.c_2<*, *>,
            options: ConvertOptions,
            onChange: w9.c_2<*, *>,
            albums: List<*>,
            weight: Float,
            onClick: w9.c_2<*, *>,
            dialogVisible: w9.a_2<*>,
            dismiss: w9.a_2<*>,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(-303645873)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.e(index)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onSelect)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.g(options)) 2048 else 1024)
            }
            // The albums bits are always forced on, which marks albums as defaulted.
            var dirty2 = (if ((changed and 0xe000) == 0) {
                dirty or (if (composer.i(onChange)) 16384 else 8192)
            } else {
                dirty
            }) or 0x10000
            if ((0x380000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.d(weight)) 1048576 else 524288)
            }
            if ((0x1c00000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.i(onClick)) 8388608 else 4194304)
            }
            if ((0xe000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.i(dialogVisible)) 67108864 else 33554432)
            }
            if ((0x70000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.i(dismiss)) 536870912 else 268435456)
            }
            val resultModifier: V0.p_2
            val resultAlbums: List<*>
            if ((0x5b6db6db and dirty2) == 306783378 && composer.D()) {
                composer.S()
                resultModifier = modifier
                resultAlbums = albums
            } else {
                composer.U()
                val companion = V0.m_2.c
                val dirty3: Int
                // The passed modifier and albums are kept only when bit 1 of changed is set and
                // composer.B() is false. Otherwise albums becomes the two resource strings.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.S()
                    resultModifier = modifier
                    resultAlbums = albums
                    dirty3 = dirty2 and 0x70000.inv()
                } else {
                    resultAlbums = k9.m_2.c0(
                        *arrayOf(u8.f_2.f(2131886476, composer), u8.f_2.f(2131886373, composer))
                    )
                    dirty3 = dirty2 and 0x70000.inv()
                    resultModifier = companion
                }
                composer.r()
                val columnModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(
                            a.a_2.t0(resultModifier, AppColors.shadow, 22f, -8f),
                            1.0f
                        ),
                        AppColors.background,
                        colorspace.J_2.a
                    ),
                    0.0f, 6f, 0.0f, 0.0f, 13
                )
                val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
                val columnKey = composer.P
                val columnLocalMap = composer.n()
                val columnMaterialized = V0.a_2.d(composer, columnModifier)
                val factory = u1.i_2.b
                val validApplier = composer.a is J0.e_2
                if (!validApplier) {
                    J0.d_2.M()
                    throw NullPointerException()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = u1.i_2.f
                J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = u1.i_2.e
                J0.d_2.Z(composer, columnLocalMap, setLocalMap)
                val setCompositeKey = u1.i_2.i
                if (composer.O || composer.N() != columnKey) {
                    com.mbridge.msdk.activity.a_2.p(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = u1.i_2.c
                J0.d_2.Z(composer, columnMaterialized, setModifier)
                val white = c1.t_2.f
                val primary = AppColors.primary
                val padding = 16f
                G0.S0_2.a(
                    index, androidx.compose.foundation.layout.a_2.i(companion, padding, 0.0f, 2), white, primary,
                    R0.f_2.b(1077549917, TabIndicator(index, 1), composer), null,
                    R0.f_2.b(-1838920355, TabRowContent(resultAlbums, index, onSelect), composer),
                    composer, ((dirty3 shr 3) and 0xe) or 0x186db0
                )
                val spacing = 24f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, spacing))
                if (index != 0) {
                    if (index != 1) {
                        composer.X(-314037236)
                        composer.q(false)
                    } else {
                        composer.X(-564325091)
                        Y5.b_2.F(null, options, onChange, composer, (dirty3 shr 6) and 0x3f0)
                        composer.q(false)
                    }
                } else {
                    composer.X(-564334236)
                    val shifted = dirty3 shr 9
                    B.e_2.j(
                        null, options, onChange, weight, onClick, composer,
                        ((dirty3 shr 6) and 0x3f0) or (shifted and 0x1c00) or (shifted and 0xe000)
                    )
                    composer.q(false)
                }
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, spacing))
                val rowModifier = androidx.compose.foundation.layout.a_2.j(companion, padding, padding, padding, 32f)
                val rowPolicy = t0.Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
                val rowKey = composer.P
                val rowLocalMap = composer.n()
                val rowMaterialized = V0.a_2.d(composer, rowModifier)
                if (!validApplier) {
                    J0.d_2.M()
                    throw NullPointerException()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.N() != rowKey) {
                    com.mbridge.msdk.activity.a_2.p(rowKey, composer, rowKey, setCompositeKey)
                }
                J0.d_2.Z(composer, rowMaterialized, setModifier)
                val rowScope = t0.T_2.a
                val buttonHeight = 48f
                val surface = AppColors.surface
                G0.b0_2.a(
                    dialogVisible, androidx.compose.foundation.layout.c_2.d(companion, buttonHeight), false,
                    z0.e_2.a(buttonHeight), G0.a_2(surface, surface, surface, surface), null, null, null, null,
                    ConvertButtonLabels.left, composer, ((dirty3 shr 24) and 0xe) or 0x30006030, 484
                )
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, 12f))
                G0.b0_2.a(
                    dismiss,
                    androidx.compose.foundation.layout.c_2.d(t0.T_2.a(rowScope, companion, 1.0f), buttonHeight),
                    false, z0.e_2.a(buttonHeight), G0.a_2(primary, primary, primary, primary), null, null, null,
                    null, ConvertButtonLabels.right, composer, ((dirty3 shr 27) and 0xe) or 0x30006000, 484
                )
                composer.q(true)
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                // resultAlbums, not the incoming list, is captured, so a restart repeats the same
                // tabs.
                scope.d = TabContentRestart(
                    resultModifier, index, onSelect, options, onChange, resultAlbums, weight, onClick,
                    dialogVisible, dismiss, changed
                )
            }
        }

        /**
         * Shows a centred column with a 122 by 122 animation, a progress title, and a body built
         * from text, size, color and content.
         */
        @JvmStatic
        fun showLoadingScreen(
            modifier: V0.p_2,
            text: String,
            size: Long,
            color: Long,
            content: w9.a_2<*>,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(-400927743)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(size)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.f(color)) 2048 else 1024)
            }
            val dirty2 = if ((changed and 0xe000) == 0) {
                dirty or (if (composer.i(content)) 16384 else 8192)
            } else {
                dirty
            }
            val resultModifier: V0.p_2
            // Skipped only when text, size, color and content are all reported unchanged and the
            // composer allows skipping.
            if ((dirty2 and 0xb6db) == 9362 && composer.D()) {
                composer.S()
                resultModifier = modifier
            } else {
                val companion = V0.m_2.c
                val composition = N3.f_2.H(k4.p_2(2131820566), composer)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val centerHorizontally = V0.b_2.n
                val columnPolicy = t0.t_2.a(t0.k.d, centerHorizontally, composer, 54)
                val compositeKey = composer.P
                val localMap = composer.n()
                val materialized = V0.a_2.d(composer, fillMaxSize)
                val factory = u1.i_2.b
                if (composer.a !is J0.e_2) {
                    J0.d_2.M()
                    throw NullPointerException()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
                J0.d_2.Z(composer, localMap, u1.i_2.e)
                val setCompositeKey = u1.i_2.i
                if (composer.O || composer.N() != compositeKey) {
                    com.mbridge.msdk.activity.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                }
                J0.d_2.Z(composer, materialized, u1.i_2.c)
                val animation = composition.value as g4.i_2
                val animationSize = 122f
                G.h_2.f(
                    animation,
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.k(companion, animationSize),
                        animationSize
                    ),
                    false, false, 0.0f, Int.MAX_VALUE, false, false, false, false, null, false, false, null, null,
                    false, false, null, false, null, composer, 1572920, 0, 0, 4194236
                )
                val progressText = u8.f_2.f(R.string.text_progress_bar, composer)
                val titleStyle = AppTypography.title
                G0.l1_2.b(
                    progressText, null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 384, 1572864, 65530
                )
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 16f))
                ia.l_2.j(
                    null, text, color, size, content, composer,
                    (dirty2 and 0x70) or ((dirty2 shr 3) and 0x380) or ((dirty2 shl 3) and 0x1c00) or (dirty2 and 0xe000),
                    1
                )
                composer.q(true)
                resultModifier = companion
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = LoadingRestart(resultModifier, text, size, color, content, changed)
            }
        }

        /**
         * Places i in the upper 32 bits with the lower 32 bits zero. So 1 gives 4294967296, and -1
         * gives a negative Long because the sign is extended before the shift.
         */
        @JvmStatic
        fun packIntToLong(i: Int): Long = i.toLong() shl 32

        /**
         * Bit 2 in defaults means text was omitted, and the label given to the dialog body is then
         * empty. onDismiss is also handed straight to the dialog itself.
         */
        @JvmStatic
        fun showDialogContent(
            changed: Int,
            defaults: Int,
            composer: J0.q_2,
            modifier: V0.p_2,
            text: String,
            onDismiss: w9.a_2<*>,
            onConfirm: w9.a_2<*>
        ) {
            composer.Z(1088514303)
            var dirty = changed or 6
            val textDefault = defaults and 2
            var label: String
            if (textDefault != 0) {
                dirty = changed or 0x36
                label = text
            } else if ((changed and 0x70) == 0) {
                label = text
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            } else {
                label = text
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onConfirm)) 2048 else 1024)
            }
            val resultModifier: V0.p_2
            if ((dirty and 0x16db) == 1170 && composer.D()) {
                composer.S()
                resultModifier = modifier
            } else {
                val companion = V0.m_2.c
                if (textDefault != 0) {
                    label = ""
                }
                y9.a_2.i(
                    onDismiss, U1.r_2(3),
                    R0.f_2.b(347249224, DialogBody(companion, label, onDismiss, onConfirm, 1), composer),
                    composer, ((dirty shr 6) and 0xe) or 0x1b0, 0
                )
                resultModifier = companion
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = DialogRestart(resultModifier, label, onDismiss, onConfirm, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun showImagePickerScreen(
            changed: Int,
            billingManager: BillingManager,
            composer: J0.q_2,
            modifier: V0.p_2,
            navController: d3.C_2,
            viewModel: ImagesViewModel,
            adManager: AdManager
        ) {
            composer.Z(-96325381)
            val companion = V0.m_2.c
            val localContext = composer.l(AndroidCompositionLocals_androidKt.b)
            val activity = if (localContext is Activity) localContext else null
            val imagesState = a.a_2.T(viewModel.images, composer)
            // Recomputed on every composition from the current list, so the top bar always gets
            // the current total.
            var totalSize = 0L
            @Suppress("UNCHECKED_CAST")
            for (data in imagesState.value as Iterable<ImageData>) {
                totalSize += data.size
            }
            composer.X(1235205855)
            var rememberedIcon = composer.N()
            val empty = J0.m_2.a
            // Remembered without a key, so the drawable picked for the first list size stays even
            // after images are added or removed.
            if (rememberedIcon === empty) {
                // placeholder drawable depends on how many images are shown
                val iconRes = when ((imagesState.value as List<*>).size) {
                    3 -> 2131165472
                    4 -> 2131165474
                    5 -> 2131165476
                    6 -> 2131165477
                    else -> 2131165470
                }
                rememberedIcon = J0.d_2.Q(iconRes)
                composer.h0(rememberedIcon)
            }
            val iconState = rememberedIcon as J0.i0_2
            composer.q(false)
            composer.Y(373827922)
            composer.Y(-492369756)
            var rememberedCapture = composer.N()
            if (rememberedCapture === empty) {
                // One capture controller per composition; its bitmap drives the effect below.
                rememberedCapture = CaptureController(20L)
                composer.h0(rememberedCapture)
            }
            composer.q(false)
            val captureController = rememberedCapture as CaptureController
            var rememberedDialog = M6.e_2.c(composer, false, 1235211405)
            val policy = J0.X_2.f
            if (rememberedDialog === empty) {
                rememberedDialog = J0.d_2.S(false, policy)
                composer.h0(rememberedDialog)
            }
            val showDialog = rememberedDialog as J0.d0_2
            composer.q(false)
            val purchasedState = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.purchased), composer)
            composer.X(1235217271)
            var rememberedAd = composer.N()
            if (rememberedAd === empty) {
                rememberedAd = J0.d_2.S(null, policy)
                composer.h0(rememberedAd)
            }
            val nativeAdState = rememberedAd as J0.d0_2
            composer.q(false)
            // The effect restarts whenever the captured bitmap changes, and gets null while none
            // has been captured.
            val bitmap = captureController.bitmapState.value as Bitmap?
            J0.d_2.f(
                composer,
                if (bitmap != null) c1.g_2(bitmap) else null,
                BitmapCapturedEffect(captureController, viewModel, null)
            )
            J0.d_2.f(composer, j9.A_2.a, PickerNativeAdEffect(activity, adManager, nativeAdState, null))
            val topBar = R0.f_2.b(
                1900218551,
                ImagesTopBar(imagesState, totalSize, purchasedState, showDialog, activity, 2),
                composer
            )
            val bottomBar = R0.f_2.b(
                -371249194,
                ScaffoldSlot(imagesState, iconState, navController, activity, adManager, captureController, 3),
                composer
            )
            G0.i0_2.a(
                companion, topBar, bottomBar, null, null, 0, 0L, 0L, null,
                R0.f_2.b(
                    827001420,
                    PickerContent(captureController, nativeAdState, imagesState, iconState, purchasedState, 4),
                    composer
                ),
                composer, (changed and 0xe) or 0x300001b0, 504
            )
            if (showDialog.value as Boolean) {
                val dialogText = u8.f_2.f(2131886362, composer)
                composer.X(1235320684)
                var rememberedDismiss = composer.N()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = HideDialogAction(showDialog, 18)
                    composer.h0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as w9.a_2<*>
                composer.q(false)
                // Premium content counts as unlocked when either the purchase state or
                // PremiumStatus.isActive() is true.
                N3.f_2.a(
                    null, dialogText, onDismiss, NavigateAndDismiss(6, showDialog, navController),
                    (purchasedState.value as Boolean) || PremiumStatus.isActive(),
                    nativeAdState.value as NativeAd?, composer, 262528, 1
                )
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = PickerRestart(companion, navController, viewModel, billingManager, adManager, changed)
            }
        }

        /**
         * Draws a pill label with radius 22 and a 1-wide primary border. A selected label gets the
         * primary fill, background-coloured text and the selectedLabel style. Bit 8 in defaults
         * means onClick was omitted, and DefaultClickAction(7) is used instead.
         */
        @JvmStatic
        fun showTextLabel(
            modifier: V0.p_2,
            text: String,
            selected: Boolean,
            onClick: w9.a_2<*>,
            composer: J0.q_2,
            changed: Int,
            defaults: Int
        ) {
            composer.Z(1476427102)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.h(selected)) 256 else 128)
            }
            val clickDefault = defaults and 8
            var clickAction: w9.a_2<*>
            if (clickDefault != 0) {
                dirty = dirty or 0xc00
                clickAction = onClick
            } else if ((changed and 0x1c00) == 0) {
                clickAction = onClick
                dirty = dirty or (if (composer.i(onClick)) 2048 else 1024)
            } else {
                clickAction = onClick
            }
            val resultModifier: V0.p_2
            if ((dirty and 0x16db) == 1170 && composer.D()) {
                composer.S()
                resultModifier = modifier
            } else {
                val companion = V0.m_2.c
                if (clickDefault != 0) {
                    clickAction = DefaultClickAction(7)
                }
                val background = if (selected) AppColors.primary else c1.t_2.f
                val radius = 22f
                val backgroundModifier = androidx.compose.foundation.a_2.b(companion, background, z0.e_2.a(radius))
                val primary = AppColors.primary
                val boxModifier = androidx.compose.foundation.layout.a_2.h(
                    withBorder(backgroundModifier, 1f, primary, z0.e_2.a(radius)),
                    10f,
                    8f
                )
                composer.X(-279482346)
                val clickChanged = (dirty and 0x1c00) == 2048
                var remembered = composer.N()
                if (clickChanged || remembered === J0.m_2.a) {
                    remembered = InvokeAction(clickAction, 22)
                    composer.h0(remembered)
                }
                val clickHandler = remembered as w9.a_2<*>
                composer.q(false)
                val clickableModifier = a.a_2.u0(boxModifier, clickHandler)
                val boxPolicy = t0.p_2.e(V0.b_2.e, false)
                val compositeKey = composer.P
                val localMap = composer.n()
                val materialized = V0.a_2.d(composer, clickableModifier)
                val factory = u1.i_2.b
                if (composer.a !is J0.e_2) {
                    J0.d_2.M()
                    throw NullPointerException()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, boxPolicy, u1.i_2.f)
                J0.d_2.Z(composer, localMap, u1.i_2.e)
                val setCompositeKey = u1.i_2.i
                if (composer.O || composer.N() != compositeKey) {
                    com.mbridge.msdk.activity.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                }
                J0.d_2.Z(composer, materialized, u1.i_2.c)
                G0.l1_2.b(
                    text, null, if (selected) AppColors.background else primary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, if (selected) AppTypography.selectedLabel else AppTypography.label,
                    composer, (dirty shr 3) and 0xe, 0, 65530
                )
                composer.q(true)
                resultModifier = companion
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = TextLabelRestart(resultModifier, text, selected, clickAction, changed, defaults)
            }
        }

        @JvmStatic
        fun showSettingsContent(
            appSharePreference: SettingsPrefs,
            billingManager: BillingManager,
            modifier: V0.p_2,
            navController: d3.C_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(-1876810945)
            val companion = V0.m_2.c
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val activity = if (context is Activity) context else null
            val scrollState = B.e_2.K(composer)
            composer.X(-1399669979)
            var rememberedDialog = composer.N()
            val empty = J0.m_2.a
            val policy = J0.X_2.f
            if (rememberedDialog === empty) {
                rememberedDialog = J0.d_2.S(false, policy)
                composer.h0(rememberedDialog)
            }
            val dialogState = rememberedDialog as J0.d0_2
            var rememberedFirst = M6.e_2.c(composer, false, -1399667617)
            if (rememberedFirst === empty) {
                // The switches are seeded from the preferences only on first composition; later
                // preference writes are not shown here.
                rememberedFirst = J0.d_2.S(appSharePreference.keepEXIFData, policy)
                composer.h0(rememberedFirst)
            }
            val firstSwitchState = rememberedFirst as J0.d0_2
            var rememberedSecond = M6.e_2.c(composer, false, -1399664402)
            if (rememberedSecond === empty) {
                rememberedSecond = J0.d_2.S(appSharePreference.dontShowKeepExifDialogAgain, policy)
                composer.h0(rememberedSecond)
            }
            val secondSwitchState = rememberedSecond as J0.d0_2
            composer.q(false)
            // These are plain holders, not snapshot state, so BillingInfoEffect writing into them
            // does not by itself cause recomposition.
            val productRef = Ref.ObjectRef<Any?>()
            val productsRef = Ref.ObjectRef<Any?>()
            productsRef.element = k9.t_2.a
            val purchasedState = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.purchased), composer)
            J0.d_2.f(composer, j9.A_2.a, BillingInfoEffect(productRef, billingManager, productsRef, null))
            G0.i0_2.a(
                companion,
                R0.f_2.b(928141059, SettingsTopBar(navController, 0), composer),
                null, null, null, 0, 0L, 0L, null,
                R0.f_2.b(
                    -1002622706,
                    ScreenContent(
                        scrollState, purchasedState, activity, firstSwitchState, appSharePreference,
                        secondSwitchState, dialogState, productsRef, context
                    ),
                    composer
                ),
                composer, ((changed shr 6) and 0xe) or 0x30000030, 508
            )
            val scope = composer.u()
            if (scope != null) {
                scope.d = SettingsScreenRestart(appSharePreference, billingManager, companion, navController, changed)
            }
        }

        /**
         * Shows at most the first three images: one on top, and two side by side below with a gap
         * of 4. A missing image yields a null uri and description, and images past the third are
         * ignored.
         */
        @JvmStatic
        fun showImagePreviews(modifier: V0.p_2, images: List<ImageData>, composer: J0.q_2, changed: Int) {
            composer.Z(343823093)
            val companion = V0.m_2.c
            val first = k9.l_2.w0(0, images) as ImageData?
            val second = k9.l_2.w0(1, images) as ImageData?
            val third = k9.l_2.w0(2, images) as ImageData?
            val columnModifier = androidx.compose.foundation.layout.c_2.b(companion, 1.0f)
            val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
            val columnKey = composer.P
            val columnLocalMap = composer.n()
            val columnMaterialized = V0.a_2.d(composer, columnModifier)
            val factory = u1.i_2.b
            val validApplier = composer.a is J0.e_2
            if (!validApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, columnLocalMap, setLocalMap)
            val setCompositeKey = u1.i_2.i
            if (composer.O || composer.N() != columnKey) {
                com.mbridge.msdk.activity.a_2.p(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, columnMaterialized, setModifier)
            val columnScope = t0.w_2.a
            val firstModifier = androidx.compose.foundation.layout.a_2.b(t0.w_2.a(columnScope, companion, 1.0f), 2.0f)
            val crop = s1.k.a
            showUriImage(first?.uri, first?.displayName, firstModifier, crop, composer, 1572872, 1976)
            val rowBase = androidx.compose.foundation.layout.c_2.b(companion, 1.0f)
            val gap = 4f
            val rowModifier = t0.w_2.a(
                columnScope,
                androidx.compose.foundation.layout.a_2.k(rowBase, 0.0f, gap, 0.0f, 0.0f, 13),
                1.0f
            )
            val rowPolicy = t0.Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
            val rowKey = composer.P
            val rowLocalMap = composer.n()
            val rowMaterialized = V0.a_2.d(composer, rowModifier)
            if (!validApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, rowLocalMap, setLocalMap)
            if (composer.O || composer.N() != rowKey) {
                com.mbridge.msdk.activity.a_2.p(rowKey, composer, rowKey, setCompositeKey)
            }
            J0.d_2.Z(composer, rowMaterialized, setModifier)
            val rowScope = t0.T_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.b
            showUriImage(
                second?.uri, second?.displayName, t0.T_2.a(rowScope, fillWidth, 1.0f), crop, composer,
                1572872, 1976
            )
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, gap))
            showUriImage(
                third?.uri, third?.displayName, t0.T_2.a(rowScope, fillWidth, 1.0f), crop, composer,
                1572872, 1976
            )
            composer.q(true)
            composer.q(true)
            val scope = composer.u()
            if (scope != null) {
                scope.d = PreviewRestart(companion, images, changed, 5)
            }
        }

        /**
         * Expects the writer to put a non-zero int before a present value and zero for null.
         * creator is consulted only for a present value.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        /**
         * Suspends until the lifecycle state reaches STARTED, returning at once if it already has.
         * The observer is removed in finally, so it is detached whether the wait resumes, is
         * cancelled or throws.
         */
        @JvmStatic
        suspend fun awaitStartedLifecycle(lifecycle: androidx.lifecycle.u_2) {
            // Relies on the state enum being ordered, so that later states compare greater than
            // STARTED.
            if ((lifecycle as androidx.lifecycle.D_2).d >= androidx.lifecycle.t_2.STARTED) return
            var observer: f4.h_2? = null
            try {
                suspendCancellableCoroutine<Any?> { continuation ->
                    val startObserver = f4.h_2(continuation)
                    observer = startObserver
                    lifecycle.a(startObserver)
                }
            } finally {
                // If cancellation comes before the observer was created, observer is still null
                // and there is nothing to remove.
                val added = observer
                if (added != null) {
                    lifecycle.b(added)
                }
            }
        }

        /**
         * Builds a single-colour brush, so the border takes the same shape the caller passes for
         * the background.
         */
        @JvmStatic
        fun withBorder(modifier: V0.p_2, width: Float, color: Long, shape: z0.d_2): V0.p_2 {
            val brush = colorspace.T_2(color)
            return modifier.h(BorderModifierNodeElement(width, brush, shape))
        }

        /**
         * A null handler yields null instead of a proxy. The proxy is defined in UiHelpers' class
         * loader, so c must be visible from it. The cast cannot fail, because the proxy implements
         * c.
         */
        @JvmStatic
        fun newProxyInstance(c: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) return null
            return c.cast(Proxy.newProxyInstance(UiHelpers::class.java.classLoader, arrayOf(c), handler))
        }

        /**
         * Returns a new array of exactly size elements. Shorter input is zero-padded and longer
         * input is truncated: [1, 2, 3] with size 5 gives [1, 2, 3, 0, 0], and with size 2 gives
         * [1, 2]. A negative size throws IllegalArgumentException.
         */
        @JvmStatic
        fun copyFloatArray(fs: FloatArray, size: Int): FloatArray {
            if (size < 0) throw IllegalArgumentException()
            val length = fs.size
            if (length < 0) throw ArrayIndexOutOfBoundsException()
            val fs1 = FloatArray(size)
            val minLength = minOf(size, length)
            System.arraycopy(fs, 0, fs1, 0, minLength)
            return fs1
        }

        /**
         * Splits path data into one p2.i_2 per command letter, each holding that letter and the
         * numbers after it. The letters e and E never start a command because they belong to
         * exponents. "M1,2L3-4z" gives M with [1, 2], L with [3, -4], and z with no numbers.
         */
        @JvmStatic
        fun parseSvgPath(s: String): Array<p2.i_2> {
            val list = ArrayList<p2.i_2>()
            var start = 0
            var end = 1
            while (end < s.length) {
                while (end < s.length) {
                    val charAt = s[end]
                    // The product of the two distances is positive only when the character lies
                    // outside that range, so this is true for any non-letter.
                    val nextApproaching = (charAt - 'z') * (charAt - 'a') > 0 && (charAt - 'Z') * (charAt - 'A') > 0
                    if (!nextApproaching && charAt != 'e' && charAt != 'E') break
                    end++
                }
                val substring = s.substring(start, end).trim()
                // Whitespace-only stretches are dropped, and the first character of the trimmed
                // text is taken as the command.
                if (substring.isNotEmpty()) {
                    var floats: FloatArray
                    val nextCommand = substring[0]
                    // z and Z segments get an empty array, and their text is never parsed.
                    if (nextCommand != 'z' && nextCommand != 'Z') {
                        try {
                            // Every number takes at least one character, so an array as long as
                            // the segment always has room. copyFloatArray trims it to count
                            // afterwards.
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
                                            // An e or E marks an exponent, so a '-' right after
                                            // it, as in "1e-3", stays in the same number.
                                            previousWasExponent = true
                                        }
                                    } else {
                                        previousWasExponent = false
                                        endOfNumber = true
                                    }
                                    if (endOfNumber) break
                                    position++
                                }
                                // Adjacent separators such as ", " leave an empty span, which is
                                // skipped instead of parsed.
                                if (startPosition < position) {
                                    numbers[count] = substring.substring(startPosition, position).toFloat()
                                    count++
                                }
                                // A space or comma is stepped over. A '-' or a second '.' is not,
                                // because it opens the next number. So "l-1-2" gives -1 and -2,
                                // and "M.5.5" gives 0.5 and 0.5.
                                startPosition = if (endsWithSeparatorChar) position else position + 1
                            }
                            floats = copyFloatArray(numbers, count)
                        } catch (e: NumberFormatException) {
                            // One malformed number aborts the whole parse with a RuntimeException
                            // naming the offending segment.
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
            // A segment is only processed while a later character exists. A final single command
            // such as the trailing "z" never enters the loop body and is added here with no
            // numbers.
            if (end - start == 1 && start < s.length) {
                list.add(p2.i_2(s[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }

        /**
         * Scans s from start to end. It returns the index of the first token character when
         * allowColon is false, or of the first delimiter when it is true, and returns end if none
         * is found. Token characters are digits, ASCII letters, colons, control characters other
         * than tab, and anything from 0x7F up.
         */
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
                if (isTerminalBoundary == !allowColon) {
                    separatorIndex = commandPos - 1
                    return separatorIndex
                }
            }
            return separatorIndex
        }

        /**
         * Builds a new array holding a new p2.i_2 made from each element, so replacing slots in
         * the result never touches values.
         */
        @JvmStatic
        fun copyPathData(values: Array<p2.i_2>): Array<p2.i_2> = Array(values.size) { p2.i_2(values[it]) }

        @JvmStatic
        fun isModeEqual(a: Int, b: Int): Boolean = a == b

        @JvmStatic
        fun isValueEqual(a: Int, b: Int): Boolean = a == b

        /**
         * Finds the end-of-central-directory record by scanning backwards from the last position
         * where it could start. It returns the central directory size in c and its offset in b,
         * and throws ZipException when no signature lies in the window.
         */
        @JvmStatic
        fun readZipEndRecord(file: RandomAccessFile): F.m_2 {
            // The window covers the 22-byte fixed record plus a trailing comment of up to 65535
            // bytes, since the comment length is a 16-bit field.
            val maxCommentSize = 65558
            val zipLength = 22
            var scanOffset = file.length() - zipLength
            // A file shorter than the 22-byte record cannot hold it.
            if (scanOffset < 0) {
                throw ZipException("File too short to be a zip file: " + file.length())
            }
            // For files smaller than the window, the scan stops at offset 0 instead of going
            // negative.
            val stopOffset = maxOf(file.length() - maxCommentSize, 0L)
            // readInt reads big-endian while ZIP stores little-endian values, so the signature and
            // both fields below are byte-swapped.
            val eocdSignature = Integer.reverseBytes(101010256)
            do {
                file.seek(scanOffset)
                if (file.readInt() == eocdSignature) {
                    // These four 2-byte fields are the disk numbers and the two entry counts,
                    // which are not needed here.
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    val eocd = F.m_2(3)
                    val cdSize = Integer.reverseBytes(file.readInt()).toLong()
                    val cdOffset = Integer.reverseBytes(file.readInt()).toLong()
                    // The masks keep the 32-bit fields unsigned, so a field with its top bit set
                    // becomes a large positive Long rather than a negative one.
                    eocd.c = cdSize and 0xFFFFFFFF
                    eocd.b = cdOffset and 0xFFFFFFFF
                    return eocd
                }
                scanOffset--
            } while (scanOffset >= stopOffset)
            throw ZipException("End Of Central Directory signature not found")
        }

        /**
         * Returns the application context adjusted to match context: its locales from API 34, and
         * its grammatical gender from API 30. Each is replaced only where the two differ, and with
         * no difference the plain application context is returned.
         */
        @JvmStatic
        fun getConfiguredAppContext(context: Context): Context {
            var applicationContext = context.applicationContext
            val configurationContext = context
            if (Build.VERSION.SDK_INT >= 34) {
                val configuredLocales = C.g_2.c(configurationContext)
                if (configuredLocales != C.g_2.c(applicationContext)) {
                    applicationContext = C.g_2.a(applicationContext, configuredLocales)
                }
            }
            if (Build.VERSION.SDK_INT >= 30) {
                val configuredGrammaticalGender = D2.a_2.b(configurationContext)
                val appGrammaticalGender = D2.a_2.b(applicationContext)
                if (!Objects.equals(configuredGrammaticalGender, appGrammaticalGender)) {
                    applicationContext = D2.a_2.a(applicationContext, configuredGrammaticalGender)
                }
            }
            return applicationContext
        }
    }
}
