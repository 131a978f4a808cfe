package app.ui

import G0.l1_2
import actions.InvokeAction
import actions.PlaceholderRestart
import app.ads2.AdManager
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.EditText
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.billing.BillingManager
import cards.CardSingletons
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import composables.SharedComposables
import content.ActionDialogRestart
import content.ContextAction
import content.ConvertContent
import content.NavigateAction
import convert.ConvertViewModel
import convert.TemplateLayoutRestart
import convertscreen.LeaveAction
import convertscreen.MessageEffect
import convertscreen.NativeAdEffect
import convertscreen.TopBarContent
import dialogs.HideAction
import gallery.GalleryViewModel
import gallery.MessageState
import items.ClickAction
import items.ImageItemCardRestart
import items.ItemAction
import items.QualitySelectorRestart
import java.io.IOException
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import lists.ImageListContent
import lists.LevelSelectAction
import messages.MessageCloseAction
import navigation.ConfirmNavigation
import o0.E0_2
import permissions.PermissionResultCallback
import picker.PermissionEffect
import picker.PickerContent
import picker.PickerViewModel
import picker.SelectionEffect
import app.settings.prefs.SettingsPrefs
import preview.DialogButtons
import preview.PreviewContent
import previewmodel.PreviewScreenRestart
import previewmodel.PreviewViewModel
import previewscreen.AdLoadEffect
import previewscreen.DiscardAction
import previewscreen.PreviewBottomBar
import previewscreen.PreviewTopBar
import app.model.CompressLevel
import managers.DailyLimitManager
import rating.RatingManager
import screens.BackAction
import screens.BottomBarContent
import screens.ConvertScreenRestart
import app.compare.RatingDismissAction
import screens.RatingSubmitAction
import templates.TemplateLayouts
import theme.AppColors
import theme.AppLocals
import theme.AppTypography
import theme.DefaultAction
import topbar.ActionTopBarRestart
import topbar.TopBarSingletons
import widgets.ImageListRestart
import widgets.LevelChipRestart
import widgets.PickImagesScreenRestart
import widgets.QualitySliderRestart
import widgets.SliderSingletons
import widgets.SliderTrack

object UiHelpers {

    @JvmStatic
    fun findPolymorphicSerializer(serializer: R9.e_2, decoder: U9.a_2, className: String?) {
        decoder.a()
        val baseClass = serializer.a
        V9.b0_2.j(className, baseClass)
    }

    @JvmStatic
    fun findPolymorphicSerializer(serializer: R9.e_2, encoder: U9.d_2, value: Any) {
        encoder.a()
        val baseClass = serializer.a
        val subClass = kotlin.jvm.internal.y_2.a(value.javaClass)
        val subClassName = subClass.f()
        // When the name lookup gives null, the class's toString is used instead.
        V9.b0_2.j(subClassName ?: subClass.toString(), baseClass)
    }

    // Rounds nanoseconds to s, ms or µs and right-aligns the result in six characters.
    @JvmStatic
    fun formatDuration(nanos: Long): String {
        val text: String
        // Negative values subtract half a unit before dividing, because integer division truncates
        // toward zero. This rounds halves away from zero on both sides of zero.
        if (nanos <= -999500000L) {
            val builder = StringBuilder()
            text = A0.g0_2.f((nanos - 500000000) / 1000000000, " s ", builder)
        } else if (nanos <= -999500L) {
            val builder = StringBuilder()
            text = A0.g0_2.f((nanos - 500000) / 1000000, " ms", builder)
        } else if (nanos <= 0L) {
            val builder = StringBuilder()
            text = A0.g0_2.f((nanos - 500) / 1000, " \u00b5s", builder)
        } else if (nanos < 999500L) {
            val builder = StringBuilder()
            text = A0.g0_2.f((nanos + 500) / 1000, " \u00b5s", builder)
        } else if (nanos < 999500000L) {
            val builder = StringBuilder()
            text = A0.g0_2.f((nanos + 500000) / 1000000, " ms", builder)
        } else {
            val builder = StringBuilder()
            text = A0.g0_2.f((nanos + 500000000) / 1000000000, " s ", builder)
        }
        // Every suffix is three characters (" s ", " ms", " µs"), so "%6s" left-pads the number to
        // line up the units.
        return String.format("%6s", text)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parseProtocol(protocol: String): Z9.y_2 {
        val result: Z9.y_2
        if (protocol == "http/1.0") {
            result = Z9.y_2.HTTP_1_0
        } else if (protocol == "http/1.1") {
            result = Z9.y_2.HTTP_1_1
        } else if (protocol == "h2_prior_knowledge") {
            result = Z9.y_2.H2_PRIOR_KNOWLEDGE
        } else if (protocol == "h2") {
            result = Z9.y_2.HTTP_2
        } else if (protocol == "spdy/3.1") {
            result = Z9.y_2.SPDY_3
        } else {
            // Names must match exactly in lower case. Anything else, including an upper-case
            // spelling, throws IOException.
            if (protocol != "quic") {
                throw IOException("Unexpected protocol: $protocol")
            }
            result = Z9.y_2.QUIC
        }
        return result
    }

    @JvmStatic
    fun horizontalScroll(modifier: V0.p_2, state: E0_2): V0.p_2 {
        // Matches verticalScroll except for the last flag.
        return V0.a_2.b(modifier, androidx.compose.foundation.e_2(state, false, null, true, false))
    }

    @JvmStatic
    fun hasInputType(text: EditText): Boolean {
        return text.inputType != 0
    }

    @JvmStatic
    fun isFeatureSupported(featureName: String): Boolean {
        val features: Collection<*> = Collections.unmodifiableSet(D3.c_2.c)
        val matching = HashSet<D3.f_2>()
        for (feature in features) {
            if ((feature as D3.c_2).a == featureName) {
                matching.add(feature)
            }
        }
        // A name that matches no known feature is an error, not a false result.
        if (matching.isEmpty()) {
            throw RuntimeException("Unknown feature ".plus(featureName))
        }
        // One matching feature passing either check is enough.
        for (feature in matching) {
            val internalFeature = feature as D3.c_2
            if (internalFeature.a() || internalFeature.b()) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isPunctuation(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        // These are java.lang.Character general categories: 20 dash, 21 start, 22 end, 23
        // connector, 24 other, 29 initial-quote and 30 final-quote punctuation.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    // Replaces each "%s" with the next argument; arguments left over are appended in square brackets.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lenientFormat(template: String, vararg args: Any?): String {
        // The vararg array itself is overwritten with the string form of each argument.
        val values = args as Array<Any?>
        var argIndex = 0
        for (i in values.indices) {
            val original = values[i]
            val text: Any
            // Null arguments print as "null".
            if (original == null) {
                text = "null"
            } else {
                text = try {
                    original.toString()
                } catch (e: Exception) {
                    val objectToString = original.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(original))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    com.mbridge.msdk.activity.a_2.m("<", objectToString, " threw ").append(e.javaClass.name).append(">")
                        .toString()
                }
            }
            values[i] = text
        }
        val length = template.length
        // Presizes for about 16 characters per argument on top of the template length.
        val capacity = values.size * 16 + length
        val builder = StringBuilder(capacity)
        var templateStart = 0
        // Each "%s" takes the next argument in order, and extra placeholders stay literal.
        // Example: ("%s of %s", 1) gives "1 of %s".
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
        // Arguments without a placeholder are appended in brackets. Example: ("x", 1, 2) gives "x
        // [1, 2]".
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
        if (length > 0 && F9.g_2.w0("+-", value[0])) {
            startIndex = 1
        } else {
            startIndex = 0
        }
        // Up to 16 digits always fit in a Long, whose maximum has 19 digits, so those go straight
        // to parseLong.
        if (length - startIndex > 16) {
            val digitIndices: C9.b_2 = C9.d_2(startIndex, F9.g_2.z0(value), 1)
            if (digitIndices !is Collection<*> || !digitIndices.isEmpty()) {
                val indexIterator = digitIndices.iterator()
                while (indexIterator.c) {
                    val c = value[indexIterator.b()]
                    // ':' is the character right after '9', so this catches anything outside
                    // '0'..'9'.
                    if ('0' > c || c >= ':') {
                        // A non-digit means the text is not a plain number. Long.parseLong
                        // receives it and raises NumberFormatException.
                        return java.lang.Long.parseLong(if (F9.n_2.r0(value, "+", false)) F9.g_2.x0(1, value) else value)
                    }
                }
            }
            // Seventeen or more plain digits saturate by sign. Example: "12345678901234567" gives
            // Long.MAX_VALUE and "-12345678901234567" gives Long.MIN_VALUE.
            return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
        return java.lang.Long.parseLong(if (F9.n_2.r0(value, "+", false)) F9.g_2.x0(1, value) else value)
    }

    @JvmStatic
    fun rememberScrollState(composer: J0.q_2): E0_2 {
        val inputs = arrayOfNulls<Any>(0)
        val saver = E0_2.i
        val changed = composer.e(0)
        var factory = composer.N()
        if (changed || factory === J0.m_2.a) {
            factory = o0.z0_2(0)
            composer.h0(factory)
        }
        return R.e_2.G(inputs, saver, factory as w9.a_2, composer, 0, 4) as E0_2
    }

    @JvmStatic
    fun intToDuration(value: Int, unit: G9.c_2): Long {
        // Any Int count of a unit up to SECONDS fits the nanosecond form. Int.MAX_VALUE seconds is
        // about 2.1 × 10^18 ns, below the 4.6 × 10^18 limit, so the range check in longToDuration
        // is not needed.
        return if (unit.compareTo(G9.c_2.SECONDS) <= 0) {
            durationOfNanos(F.n_2.v(value.toLong(), unit, G9.c_2.NANOSECONDS))
        } else {
            longToDuration(value.toLong(), unit)
        }
    }

    @JvmStatic
    fun longToDuration(value: Long, unit: G9.c_2): Long {
        val nanoseconds = G9.c_2.NANOSECONDS
        // maxInUnit is the nanosecond limit 4,611,686,018,426,999,999 expressed in the caller's
        // unit, so a value inside ±maxInUnit cannot leave the nanosecond range once converted.
        val maxInUnit = F.n_2.v(4611686018426999999L, nanoseconds, unit)
        if (-maxInUnit <= value && value <= maxInUnit) {
            return durationOfNanos(F.n_2.v(value, unit, nanoseconds))
        }
        // Values beyond that are kept as milliseconds, held within ±(2^62 − 1) so durationOfMillis
        // can still shift them.
        return durationOfMillis(m7.k.y(F.n_2.u(value, unit, G9.c_2.MILLISECONDS), -4611686018427387903L, 4611686018427387903L))
    }

    @JvmStatic
    fun formatFloat(value: Float): String {
        // NaN and the infinities are spelled out, because the Int scaling below would lose them.
        if (java.lang.Float.isNaN(value)) {
            return "NaN"
        }
        if (java.lang.Float.isInfinite(value)) {
            return if (value < 0.0F) "-Infinity" else "Infinity"
        }
        // decimals is always 1, so factor is 10 and the result always keeps one decimal place.
        val decimals = Math.max(1, 0)
        val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
        val scaled = value * factor
        val truncated = scaled.toInt()
        // Rounds half up on the scaled value: 2.25f scales to 22.5 and gives 2.3. toInt truncates
        // toward zero, so -2.25f gives -2.2.
        val rounded = (if (scaled - truncated >= 0.5F) truncated + 1 else truncated) / factor
        return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
    }

    @JvmStatic
    fun verticalScroll(modifier: V0.p_2, state: E0_2): V0.p_2 {
        return V0.a_2.b(modifier, androidx.compose.foundation.e_2(state, false, null, true, true))
    }

    // Reports every visible node that can still scroll, walking the semantics tree depth first.
    @JvmStatic
    fun collectScrollableNodes(node: B1.o_2, depth: Int, onScrollable: A1.m_2) {
        val stack = L0.d_2(arrayOfNulls<B1.o_2>(16))
        var children: List<*> = node.g(false, false, false)
        outer@ while (true) {
            stack.d(stack.c, children)
            while (stack.l()) {
                val current = stack.n(stack.c - 1) as B1.o_2
                val coordinator = current.c()
                if (coordinator == null || !coordinator.Y0()) {
                    val config = current.d
                    if (!config.a.containsKey(B1.r_2.n)) {
                        val properties = config.a
                        // Nodes carrying this property are skipped together with their whole
                        // subtree.
                        if (properties.containsKey(B1.r_2.j)) {
                            continue
                        }
                        val nodeCoordinator = current.c()
                        if (nodeCoordinator == null) {
                            m1.c_2.K("Expected semantics node to have a coordinator.")
                            throw NullPointerException()
                        }
                        val bounds = R.e_2.H(s1.a0_2.f(nodeCoordinator))
                        // Only nodes with positive width and height count. A node with an empty
                        // area is dropped along with its children.
                        if (bounds.a < bounds.c && bounds.b < bounds.d) {
                            val scrollAction = a.a_2.e0(config, B1.i_2.e) as w9.e_2?
                            val verticalRange = properties[B1.r_2.q] as B1.h_2?
                            if (scrollAction != null && verticalRange != null &&
                                (verticalRange.b.invoke() as Number).toFloat() > 0.0F
                            ) {
                                // Nested scrollables are searched by recursion at the deeper depth
                                // instead of being pushed on this stack, so each is reported with
                                // its own nesting level.
                                val childDepth = depth + 1
                                onScrollable.invoke(A1.o_2(current, childDepth, bounds, nodeCoordinator))
                                collectScrollableNodes(current, childDepth, onScrollable)
                                continue
                            }
                            // A visible node that cannot scroll passes its children on at the same
                            // depth. The outer loop pushes them and resumes popping.
                            children = current.g(false, false, false)
                            continue@outer
                        }
                    }
                }
            }
            return
        }
    }

    @JvmStatic
    fun ActionTopBar(
        modifier: V0.p_2?, iconMode: Int, onBack: w9.a_2?, onFirstAction: w9.a_2?, onSecondAction: w9.a_2?,
        onThirdAction: w9.a_2?, composer: J0.q_2, changed: Int, defaults: Int
    ) {
        var mode = iconMode
        var back = onBack
        var first = onFirstAction
        var second = onSecondAction
        var third = onThirdAction
        composer.Z(1132416854)
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            // Slot values follow one scheme: 0b010 shifted (16, 128, 1024…) when the composer's
            // check returns false, and 0b100 shifted (32, 256, 2048…) when it returns true. A
            // defaulted parameter gets 0b110 shifted (0x180, 0xc00…).
            val modeBits = if ((defaults and 2) == 0 && composer.e(mode)) 32 else 16
            dirty = dirty or modeBits
        }
        val backDefault = defaults and 4
        if (backDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onBack)) 256 else 128)
        }
        val firstDefault = defaults and 8
        if (firstDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(onFirstAction)) 2048 else 1024)
        }
        val secondDefault = defaults and 0x10
        if (secondDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.i(onSecondAction)) 16384 else 8192)
        }
        val thirdDefault = defaults and 0x20
        if (thirdDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.i(onThirdAction)) 131072 else 65536)
        }
        val resultModifier: V0.p_2?
        if ((dirty and 0x5b6db) == 74898 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            composer.U()
            val base = V0.m_2.c
            // With the low bit of changed set and the composer check false, defaults are not
            // applied again and the passed values are kept.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.S()
                resultModifier = modifier
                dirty = if ((defaults and 2) != 0) dirty and 0x70.inv() else dirty
            } else {
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                    mode = 2
                }
                if (backDefault != 0) {
                    back = DefaultAction(7)
                }
                if (firstDefault != 0) {
                    first = DefaultAction(7)
                }
                if (secondDefault != 0) {
                    second = DefaultAction(7)
                }
                if (thirdDefault != 0) {
                    third = DefaultAction(7)
                }
                resultModifier = base
            }
            composer.r()
            val barModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(resultModifier, 1.0F), c1.t_2.b, colorspace.J_2.a
            )
            val horizontalPadding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(barModifier, horizontalPadding, 15f, horizontalPadding, 26f)
            val boxPolicy = t0.p_2.e(V0.b_2.a, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxMaterialized = V0.a_2.d(composer, paddedModifier)
            val constructor = u1.i_2.b
            val hasApplier = composer.a is J0.e_2
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, boxLocals, setLocalMap)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            G0.b0_2.e(
                back, boxScope.a(base, V0.b_2.d), false, null, null, null, null, null, null, TopBarSingletons.backIcon,
                composer, ((dirty shr 6) and 0xe) or 0x30000000, 508
            )
            val firstIcon = u3.a_2.d(2131165438, composer, 0)
            val firstModifier = boxScope.a(base, V0.b_2.e)
            composer.X(-876204948)
            // The click wrapper is rebuilt only when the onFirstAction slot holds 2048. A
            // defaulted action (0xc00) or an unchanged one keeps the stored wrapper.
            val firstChanged = (dirty and 0x1c00) == 2048
            var firstClick = composer.N()
            val empty = J0.m_2.a
            if (firstChanged || firstClick === empty) {
                firstClick = InvokeAction(first, 2)
                composer.h0(firstClick)
            }
            val onFirstClick = firstClick as w9.a_2
            composer.q(false)
            y9.a_2.l(
                firstIcon, null,
                androidx.compose.foundation.layout.a_2.i(a.a_2.u0(firstModifier, onFirstClick), horizontalPadding, 0.0F, 2),
                null, null, 0.0F, null, composer, 56, 120
            )
            val rowModifier = boxScope.a(base, V0.b_2.f)
            val rowPolicy = t0.Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = V0.a_2.d(composer, rowModifier)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, rowLocals, setLocalMap)
            if (composer.O || composer.N() != rowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, rowMaterialized, setModifier)
            val secondIcon = u3.a_2.d(2131165439, composer, 0)
            composer.X(-667193173)
            // Same rule for the second action, with its slot value 16384.
            val secondChanged = (dirty and 0xe000) == 16384
            var secondClick = composer.N()
            if (secondChanged || secondClick === empty) {
                secondClick = InvokeAction(second, 3)
                composer.h0(secondClick)
            }
            val onSecondClick = secondClick as w9.a_2
            composer.q(false)
            y9.a_2.l(secondIcon, null, a.a_2.u0(base, onSecondClick), null, null, 0.0F, null, composer, 56, 120)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(base, 6f))
            // The third icon follows the mode: 0, 2 or any other value.
            val thirdIconRes = when (mode) {
                0 -> 2131165465
                2 -> 2131165466
                else -> 2131165467
            }
            val thirdIcon = u3.a_2.d(thirdIconRes, composer, 0)
            composer.X(-667172344)
            // Same rule for the third action, with its slot value 131072.
            val thirdChanged = (dirty and 0x70000) == 131072
            var thirdClick = composer.N()
            if (thirdChanged || thirdClick === empty) {
                thirdClick = InvokeAction(third, 4)
                composer.h0(thirdClick)
            }
            val onThirdClick = thirdClick as w9.a_2
            composer.q(false)
            y9.a_2.l(thirdIcon, null, a.a_2.u0(base, onThirdClick), null, null, 0.0F, null, composer, 56, 120)
            composer.q(true)
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ActionTopBarRestart(resultModifier, mode, back, first, second, third, changed, defaults)
        }
    }

    @JvmStatic
    fun ImageItemCard(
        modifier: V0.p_2?, data: ImageData?, showAction: Boolean, onAction: w9.c_2?, composer: J0.q_2, changed: Int,
        defaults: Int
    ) {
        var itemModifier = modifier
        var itemData = data
        var actionVisible = showAction
        var action = onAction
        composer.Z(14110922)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            val dataBits: Int
            if ((defaults and 2) == 0) {
                dataBits = if (composer.g(data)) 32 else 16
            } else {
                dataBits = 16
            }
            dirty = dirty or dataBits
        }
        val visibleDefault = defaults and 4
        if (visibleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.h(showAction)) 256 else 128)
        }
        val actionDefault = defaults and 8
        if (actionDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(onAction)) 2048 else 1024)
        }
        // 1170 is 0x492, the pattern 0b010 in each of the four parameter slots.
        if ((dirty and 0x16db) == 1170 && composer.D()) {
            composer.S()
        } else {
            composer.U()
            val base: V0.p_2 = V0.m_2.c
            if ((changed and 1) != 0 && !composer.B()) {
                composer.S()
            } else {
                if (modifierDefault != 0) {
                    itemModifier = base
                }
                if ((defaults and 2) != 0) {
                    // Each time the defaults are applied, a new ImageData is created.
                    itemData = ImageData()
                }
                if (visibleDefault != 0) {
                    actionVisible = true
                }
                if (actionDefault != 0) {
                    action = H9.s_2(11)
                }
            }
            composer.r()
            val gradients = composer.l(AppLocals.gradients) as j9.j
            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            // modifier must be non-null unless bit 1 of defaults is set; otherwise the !! throws
            // NullPointerException.
            val boxModifier = androidx.compose.foundation.layout.a_2.b(itemModifier!!.h(fill), 1.32F)
            val boxPolicy = t0.p_2.e(V0.b_2.a, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxMaterialized = V0.a_2.d(composer, boxModifier)
            val constructor = u1.i_2.b
            val hasApplier = composer.a is J0.e_2
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, boxLocals, setLocalMap)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, boxMaterialized, setModifier)
            // In the same way, data must be non-null unless bit 2 of defaults is set.
            pa.b_2.a(itemData!!.uri, itemData.displayName, fill, s1.k.a, composer, 1573256, 1976)
            val verticalArrangement = t0.k.c
            val startAlignment = V0.b_2.m
            val columnPolicy = t0.t_2.a(verticalArrangement, startAlignment, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, base)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, columnLocals, setLocalMap)
            if (composer.O || composer.N() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, columnMaterialized, setModifier)
            val columnScope = t0.w_2.a
            composer.X(-182676093)
            // The action row with its gradient background is drawn only when showAction is true,
            // which is also its default.
            if (actionVisible) {
                val actionRowModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(base, 1.0F), gradients.a as c1.o_2
                )
                val actionRowPolicy = t0.Q_2.a(t0.k.b, V0.b_2.j, composer, 6)
                val actionRowKeyHash = composer.P
                val actionRowLocals = composer.n()
                val actionRowMaterialized = V0.a_2.d(composer, actionRowModifier)
                if (!hasApplier) {
                    J0.d_2.M()
                    throw NullPointerException()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, actionRowPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, actionRowLocals, setLocalMap)
                if (composer.O || composer.N() != actionRowKeyHash) {
                    com.mbridge.msdk.activity.a_2.p(actionRowKeyHash, composer, actionRowKeyHash, setKeyHash)
                }
                J0.d_2.Z(composer, actionRowMaterialized, setModifier)
                G0.b0_2.d(ItemAction(action, itemData, 3), null, false, null, null, CardSingletons.actionIcon, composer, 196608, 30)
                composer.q(true)
            }
            composer.q(false)
            t0.c_2.a(composer, t0.w_2.a(columnScope, base, 1.0F))
            val infoRowModifier = androidx.compose.foundation.layout.a_2.g(
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(base, 1.0F), gradients.b as c1.o_2
                ), 10f
            )
            val infoRowPolicy = t0.Q_2.a(t0.k.f, V0.b_2.k, composer, 54)
            val infoRowKeyHash = composer.P
            val infoRowLocals = composer.n()
            val infoRowMaterialized = V0.a_2.d(composer, infoRowModifier)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, infoRowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, infoRowLocals, setLocalMap)
            if (composer.O || composer.N() != infoRowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(infoRowKeyHash, composer, infoRowKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, infoRowMaterialized, setModifier)
            val infoColumnPolicy = t0.t_2.a(verticalArrangement, startAlignment, composer, 0)
            val infoColumnKeyHash = composer.P
            val infoColumnLocals = composer.n()
            val infoColumnMaterialized = V0.a_2.d(composer, base)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, infoColumnPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, infoColumnLocals, setLocalMap)
            if (composer.O || composer.N() != infoColumnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(infoColumnKeyHash, composer, infoColumnKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, infoColumnMaterialized, setModifier)
            val resolution = itemData.resolution
            val textColor = AppColors.neutral
            val captionStyle = AppTypography.caption
            l1_2.b(
                resolution, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                captionStyle, composer, 0, 0, 65530
            )
            l1_2.b(
                itemData.sizeWithUnit, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                captionStyle, composer, 0, 0, 65530
            )
            composer.q(true)
            l1_2.b(
                itemData.format, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.formatLabel, composer, 0, 0, 65530
            )
            composer.q(true)
            composer.q(true)
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ImageItemCardRestart(itemModifier, itemData, actionVisible, action, changed, defaults, 2)
        }
    }

    @JvmStatic
    fun ConvertScreen(
        modifier: V0.p_2?, navController: d3.C_2, viewModel: ConvertViewModel, galleryViewModel: GalleryViewModel,
        adManager: AdManager, billingManager: BillingManager, appSharePreference: SettingsPrefs,
        ratingManager: RatingManager, dailyLimitManager: DailyLimitManager, composer: J0.q_2, changed: Int
    ) {
        composer.Z(-428679733)
        val base = V0.m_2.c
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        // activity is null when the local context is not itself an Activity. That null is passed
        // on to the ad effect and the bottom bar.
        val activity: Activity? = if (context is Activity) context else null
        val rememberedScope = composer.N()
        val empty = J0.m_2.a
        val scope = ((if (rememberedScope === empty) com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
        else rememberedScope) as J0.z).a
        val selectedImages = a.a_2.T(viewModel.selectedImages, composer)
        val resultImages = a.a_2.T(viewModel.resultImages, composer)
        val messageState = a.a_2.T(galleryViewModel.message, composer)
        composer.X(874523286)
        var selectedList = composer.N()
        if (selectedList === empty) {
            // The remembered list is built from the flow's value at first composition only. Later
            // emissions do not rebuild it.
            selectedList = J0.d_2.R(ia.l_2.z(selectedImages.value as List<*>))
            composer.h0(selectedList)
        }
        val selectedSnapshot = selectedList as J0.j0_2
        var resultList = M6.e_2.c(composer, false, 874526999)
        if (resultList === empty) {
            resultList = J0.d_2.R(ia.l_2.z(resultImages.value as List<*>))
            composer.h0(resultList)
        }
        val resultSnapshot = resultList as J0.j0_2
        var expandedValue = M6.e_2.c(composer, false, 874530216)
        val policy = J0.X_2.f
        if (expandedValue === empty) {
            expandedValue = J0.d_2.S(true, policy)
            composer.h0(expandedValue)
        }
        val expanded = expandedValue as J0.d0_2
        var saveDialogValue = M6.e_2.c(composer, false, 874532777)
        if (saveDialogValue === empty) {
            saveDialogValue = J0.d_2.S(false, policy)
            composer.h0(saveDialogValue)
        }
        val showSaveDialog = saveDialogValue as J0.d0_2
        var leaveDialogValue = M6.e_2.c(composer, false, 874535241)
        if (leaveDialogValue === empty) {
            leaveDialogValue = J0.d_2.S(false, policy)
            composer.h0(leaveDialogValue)
        }
        val showLeaveDialog = leaveDialogValue as J0.d0_2
        var backDialogValue = M6.e_2.c(composer, false, 874537577)
        if (backDialogValue === empty) {
            backDialogValue = J0.d_2.S(false, policy)
            composer.h0(backDialogValue)
        }
        val showBackDialog = backDialogValue as J0.d0_2
        var messageValue = M6.e_2.c(composer, false, 874539721)
        if (messageValue === empty) {
            messageValue = J0.d_2.S(false, policy)
            composer.h0(messageValue)
        }
        val showMessage = messageValue as J0.d0_2
        var savingValue = M6.e_2.c(composer, false, 874541929)
        if (savingValue === empty) {
            savingValue = J0.d_2.S(false, policy)
            composer.h0(savingValue)
        }
        val isSaving = savingValue as J0.d0_2
        composer.q(false)
        val premiumFlow = androidx.lifecycle.f0_2.a(billingManager.premiumState)
        val initialFalse = java.lang.Boolean.FALSE
        val premium = a.a_2.R(premiumFlow, composer)
        composer.X(874547827)
        var nativeAdValue = composer.N()
        if (nativeAdValue === empty) {
            val adState = J0.d_2.S(null, policy)
            composer.h0(adState)
            nativeAdValue = adState
        }
        val nativeAd = nativeAdValue as J0.d0_2
        var ratingValue = M6.e_2.c(composer, false, 874550451)
        if (ratingValue === empty) {
            // The rating prompt starts visible only if the stored rating preference is false and
            // the daily limit still allows "rating". This is evaluated once, when the state is
            // first remembered.
            val property = SettingsPrefs.properties[0]
            ratingValue = J0.d_2.S(
                !(appSharePreference.ratedPreference.getValue(appSharePreference, property) as Boolean) &&
                    dailyLimitManager.canShow("rating"),
                policy
            )
            composer.h0(ratingValue)
        }
        val showRating = ratingValue as J0.d0_2
        var feedbackValue = M6.e_2.c(composer, false, 874556021)
        if (feedbackValue === empty) {
            feedbackValue = J0.d_2.S(initialFalse, policy)
            composer.h0(feedbackValue)
        }
        val showFeedback = feedbackValue as J0.d0_2
        composer.q(false)
        val message = messageState.value
        composer.X(874558684)
        val messageChanged = composer.g(messageState)
        var messageEffect = composer.N()
        // The message effect is rebuilt whenever messageState changes.
        if (messageChanged || messageEffect === empty) {
            messageEffect = MessageEffect(messageState, showMessage, null)
            composer.h0(messageEffect)
        }
        val onMessage = messageEffect as w9.e_2
        composer.q(false)
        J0.d_2.f(composer, message, onMessage)
        J0.d_2.f(composer, j9.A_2.a, NativeAdEffect(activity, adManager, nativeAd, null))
        val topBar = R0.f_2.b(-578198905, TopBarContent(expanded, navController, isSaving, showLeaveDialog), composer)
        G0.i0_2.a(
            base, topBar,
            R0.f_2.b(
                622942438,
                BottomBarContent(
                    resultImages, navController, isSaving, showBackDialog, activity, adManager, galleryViewModel, context,
                    scope, viewModel, showSaveDialog, 1
                ),
                composer
            ),
            null, null, 0, 0L, 0L, null,
            R0.f_2.b(
                1692122076,
                ConvertContent(
                    resultImages, selectedSnapshot, selectedImages, resultSnapshot, nativeAd, premium, expanded, viewModel,
                    navController, 2
                ),
                composer
            ),
            composer, (changed and 0xe) or 0x300001b0, 504
        )
        G.h_2.b(false, BackAction(navController, isSaving, showBackDialog, 3), composer, 0, 1)
        composer.X(874871876)
        if (showSaveDialog.value as Boolean) {
            val firstResult = k9.l_2.v0(viewModel.resultImages.value as List<*>) as ImageData?
            val saveMessage = u8.f_2.f(if (firstResult?.format == "PDF") 2131886495 else 2131886496, composer)
            composer.X(874882864)
            var hideSave = composer.N()
            if (hideSave === empty) {
                hideSave = HideAction(showSaveDialog, 5)
                composer.h0(hideSave)
            }
            val onHideSave = hideSave as w9.a_2
            composer.q(false)
            F.n_2.i(null, saveMessage, onHideSave, composer, 384)
        }
        if (androidx.recyclerview.widget.c_2.g(composer, false, 874886590, showLeaveDialog) as Boolean) {
            composer.X(874889101)
            var hideLeave = composer.N()
            if (hideLeave === empty) {
                hideLeave = HideAction(showLeaveDialog, 6)
                composer.h0(hideLeave)
            }
            val onHideLeave = hideLeave as w9.a_2
            composer.q(false)
            ActionDialog(
                null, onHideLeave, LeaveAction(navController, viewModel, context, showLeaveDialog, 1),
                ConfirmNavigation(5, showLeaveDialog, navController), composer, 48
            )
        }
        if (androidx.recyclerview.widget.c_2.g(composer, false, 874910842, showBackDialog) as Boolean) {
            composer.X(874913449)
            var hideBack = composer.N()
            if (hideBack === empty) {
                hideBack = HideAction(showBackDialog, 7)
                composer.h0(hideBack)
            }
            val onHideBack = hideBack as w9.a_2
            composer.q(false)
            ActionDialog(
                null, onHideBack, LeaveAction(navController, viewModel, context, showBackDialog, 0),
                ConfirmNavigation(4, showBackDialog, navController), composer, 48
            )
        }
        if (androidx.recyclerview.widget.c_2.g(composer, false, 874927743, showMessage) as Boolean) {
            ia.d_2.e(
                0, 0, composer, null, (messageState.value as MessageState).text,
                MessageCloseAction(galleryViewModel, showMessage, 3)
            )
        }
        if (androidx.recyclerview.widget.c_2.g(composer, false, 874936365, showRating) as Boolean) {
            composer.X(874937788)
            var hideRating = composer.N()
            if (hideRating === empty) {
                hideRating = HideAction(showRating, 3)
                composer.h0(hideRating)
            }
            val onHideRating = hideRating as w9.a_2
            composer.q(false)
            SharedComposables.RatingDialog(
                48, 1, composer, null, onHideRating,
                RatingDismissAction(appSharePreference, showFeedback, showRating, 1),
                RatingSubmitAction(activity, appSharePreference, showRating, ratingManager, 1)
            )
        }
        composer.q(false)
        if (showFeedback.value as Boolean) {
            composer.X(874962439)
            var hideFeedback = composer.N()
            if (hideFeedback === empty) {
                hideFeedback = HideAction(showFeedback, 4)
                composer.h0(hideFeedback)
            }
            val onHideFeedback = hideFeedback as w9.a_2
            composer.q(false)
            G.h_2.a(null, null, onHideFeedback, composer, 384)
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = ConvertScreenRestart(
                base, navController, viewModel, galleryViewModel, adManager, billingManager, appSharePreference,
                ratingManager, dailyLimitManager, changed, 1
            )
        }
    }

    // Range, finish callback and steps are always taken from the defaults.
    @JvmStatic
    fun QualitySlider(
        modifier: V0.p_2?, value: Float, onValueChange: w9.c_2?, valueRange: C9.a_2?, steps: Int,
        onValueChangeFinished: w9.a_2?, composer: J0.q_2, changed: Int, defaults: Int
    ) {
        var sliderModifier = modifier
        var onChange = onValueChange
        var sliderSteps = steps
        composer.Z(2110182838)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.d(value)) 32 else 16)
        }
        val changeDefault = defaults and 4
        if (changeDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onValueChange)) 256 else 128)
        }
        // 0x400 puts 0b010 in the range slot unless the caller set that slot. 0x36000 puts 0b110
        // in the steps and finish slots.
        val dirtyWithDefaults = (if ((changed and 0x1c00) == 0) dirty or 0x400 else dirty) or 0x36000
        val range: C9.a_2?
        val onFinished: w9.a_2?
        if ((0x5b6db and dirtyWithDefaults) == 74898 && composer.D()) {
            composer.S()
            range = valueRange
            onFinished = onValueChangeFinished
        } else {
            composer.U()
            val dirtyFlags: Int
            if ((changed and 1) != 0 && !composer.B()) {
                composer.S()
                range = valueRange
                onFinished = onValueChangeFinished
                dirtyFlags = dirtyWithDefaults and 0x1c00.inv()
            } else {
                sliderModifier = if (modifierDefault != 0) V0.m_2.c else sliderModifier
                onChange = if (changeDefault != 0) H9.s_2(7) else onChange
                range = C9.a_2(80.0F, 100.0F)
                val defaultFinished = DefaultAction(7)
                sliderSteps = 20
                dirtyFlags = dirtyWithDefaults and 0x1c00.inv()
                onFinished = defaultFinished
            }
            composer.r()
            val sliderDefaults = G0.r0.a
            val accent = AppColors.accent
            val colors = G0.r0.b(accent, accent, AppColors.muted, composer, 1012)
            val fullWidth = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.b(sliderModifier, 1.0F), 24f
            )
            val thumb = SliderSingletons.thumb
            val track = R0.f_2.b(352471321, SliderTrack(range, sliderSteps), composer)
            // Shifting by 3 moves value (0x70) onto the slider's first slot (0xe) and
            // onValueChange (0x380) onto its second (0x70).
            val shifted = dirtyFlags shr 3
            G0.z0_2.a(
                value, onChange, fullWidth, false, onFinished, colors, null, sliderSteps, thumb, track, range, composer,
                (shifted and 0xe000) or ((shifted and 0xe) or 0x36000000 or (shifted and 0x70)) or ((dirtyFlags shl 9) and 0x1c00000),
                0
            )
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = QualitySliderRestart(sliderModifier, value, onChange, range, sliderSteps, onFinished, changed, defaults)
        }
    }

    @JvmStatic
    fun unitDensity(): Q1.c_2 {
        return Q1.c_2(1.0F, 1.0F)
    }

    @JvmStatic
    fun EmptyImagesPlaceholder(modifier: V0.p_2?, onClick: w9.a_2?, composer: J0.q_2, changed: Int) {
        composer.Z(232541134)
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 32 else 16)
        }
        val resultModifier: V0.p_2?
        if ((dirty and 0x5b) == 18 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val base = V0.m_2.c
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(a.a_2.t0(base, AppColors.muted, 22f, -8f), 1.0F),
                AppColors.neutral, colorspace.J_2.a
            )
            val padding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, padding, padding, padding, 32f)
            val centerVertically = V0.b_2.j
            val rowPolicy = t0.Q_2.a(t0.k.d, centerVertically, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = V0.a_2.d(composer, paddedModifier)
            val constructor = u1.i_2.b
            val hasApplier = composer.a is J0.e_2
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, rowLocals, setLocalMap)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != rowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, rowMaterialized, setModifier)
            val centerHorizontally = V0.b_2.n
            composer.X(1837161884)
            // The click wrapper is rebuilt only when the onClick slot holds 32.
            val clickChanged = (dirty and 0x70) == 32
            var click = composer.N()
            if (clickChanged || click === J0.m_2.a) {
                click = ClickAction(onClick, 8)
                composer.h0(click)
            }
            val onColumnClick = click as w9.a_2
            composer.q(false)
            val columnModifier = a.a_2.u0(base, onColumnClick)
            val columnPolicy = t0.t_2.a(t0.k.c, centerHorizontally, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, columnModifier)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, columnLocals, setLocalMap)
            if (composer.O || composer.N() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, columnMaterialized, setModifier)
            y9.a_2.l(u3.a_2.d(2131165456, composer, 0), u8.f_2.f(2131886390, composer), null, null, null, 0.0F, null, composer, 8, 124)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, 5f))
            l1_2.b(
                u8.f_2.f(2131886389, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.hint, composer, 0, 1572864, 65534
            )
            composer.q(true)
            composer.q(true)
            resultModifier = base
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = PlaceholderRestart(resultModifier, onClick, changed, 3)
        }
    }

    @JvmStatic
    fun PreviewScreen(
        modifier: V0.p_2?, navController: d3.C_2, viewModel: PreviewViewModel, galleryViewModel: GalleryViewModel,
        adManager: AdManager, billingManager: BillingManager, composer: J0.q_2, changed: Int
    ) {
        composer.Z(335396483)
        val base = V0.m_2.c
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        val activity = if (context is Activity) context else null
        val scrollState = rememberScrollState(composer)
        val images = a.a_2.T(viewModel.images, composer)
        val displayedImages = a.a_2.T(viewModel.images, composer)
        composer.X(-260547114)
        var busyValue = composer.N()
        val empty = J0.m_2.a
        val policy = J0.X_2.f
        if (busyValue === empty) {
            busyValue = J0.d_2.S(false, policy)
            composer.h0(busyValue)
        }
        val isBusy = busyValue as J0.d0_2
        var discardValue = M6.e_2.c(composer, false, -260544714)
        if (discardValue === empty) {
            discardValue = J0.d_2.S(false, policy)
            composer.h0(discardValue)
        }
        val showDiscardDialog = discardValue as J0.d0_2
        composer.q(false)
        val premium = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.premiumState), composer)
        composer.X(-260538816)
        var nativeAdValue = composer.N()
        if (nativeAdValue === empty) {
            nativeAdValue = J0.d_2.S(null, policy)
            composer.h0(nativeAdValue)
        }
        val nativeAd = nativeAdValue as J0.d0_2
        composer.q(false)
        J0.d_2.f(composer, j9.A_2.a, AdLoadEffect(activity, adManager, nativeAd, null))
        val topBar = R0.f_2.b(-283514553, PreviewTopBar(2, premium, navController), composer)
        val bottomBar = R0.f_2.b(1269572808, PreviewBottomBar(showDiscardDialog, galleryViewModel, context, images, 2), composer)
        val body = PreviewContent(scrollState, nativeAd, displayedImages, images, isBusy, premium)
        G0.i0_2.a(
            base, topBar, bottomBar, null, null, 0, 0L, 0L, null, R0.f_2.b(-636183406, body, composer), composer,
            (changed and 0xe) or 0x300001b0, 504
        )
        if (showDiscardDialog.value as Boolean) {
            val discardMessage = u8.f_2.f(2131886360, composer)
            composer.X(-260455976)
            var hideDiscard = composer.N()
            if (hideDiscard === empty) {
                hideDiscard = HideAction(showDiscardDialog, 13)
                composer.h0(hideDiscard)
            }
            val onHideDiscard = hideDiscard as w9.a_2
            composer.q(false)
            R.e_2.c(
                null, discardMessage, onHideDiscard,
                DiscardAction(viewModel, context, navController, showDiscardDialog, images, 2), composer, 384
            )
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = PreviewScreenRestart(base, navController, viewModel, galleryViewModel, adManager, billingManager, changed, 3)
        }
    }

    @JvmStatic
    fun PickImagesScreen(
        modifier: V0.p_2?, navController: d3.C_2, viewModel: PickerViewModel, galleryViewModel: GalleryViewModel,
        billingManager: BillingManager, composer: J0.q_2, changed: Int
    ) {
        composer.Z(166262006)
        val base = V0.m_2.c
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        composer.X(1182394767)
        var permissionValue = composer.N()
        val empty = J0.m_2.a
        val policy = J0.X_2.f
        if (permissionValue === empty) {
            // Permission state is seeded from the context once, when it is first remembered.
            permissionValue = J0.d_2.S(ia.d_2.K(context), policy)
            composer.h0(permissionValue)
        }
        val permissionGranted = permissionValue as J0.d0_2
        composer.q(false)
        val rememberedScope = composer.N()
        val scope = ((if (rememberedScope === empty) com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
        else rememberedScope) as J0.z).a
        val images = a.a_2.T(galleryViewModel.images, composer)
        val folders = a.a_2.T(galleryViewModel.folders, composer)
        val selection = a.a_2.T(galleryViewModel.selection, composer)
        val imagesGridState = ia.l_2.J(composer)
        val foldersGridState = ia.l_2.J(composer)
        val premiumFlow = androidx.lifecycle.f0_2.a(billingManager.premiumState)
        val initialFalse = java.lang.Boolean.FALSE
        val premium = a.a_2.R(premiumFlow, composer)
        composer.X(1182416842)
        var selectedValue = composer.N()
        if (selectedValue === empty) {
            selectedValue = J0.d_2.S(k9.t_2.a, policy)
            composer.h0(selectedValue)
        }
        val selectedImages = selectedValue as J0.d0_2
        var selectionModeValue = M6.e_2.c(composer, false, 1182419269)
        if (selectionModeValue === empty) {
            selectionModeValue = J0.d_2.S(initialFalse, policy)
            composer.h0(selectionModeValue)
        }
        val selectionMode = selectionModeValue as J0.d0_2
        var settingsDialogValue = M6.e_2.c(composer, false, 1182422213)
        if (settingsDialogValue === empty) {
            settingsDialogValue = J0.d_2.S(initialFalse, policy)
            composer.h0(settingsDialogValue)
        }
        val showSettingsDialog = settingsDialogValue as J0.d0_2
        composer.q(false)
        val contract = androidx.fragment.app.V_2(2)
        val launcher = F.n_2.M(
            contract, PermissionResultCallback(scope, permissionGranted, galleryViewModel, context, showSettingsDialog, 2),
            composer, 8
        )
        J0.d_2.f(composer, j9.A_2.a, PermissionEffect(galleryViewModel, context, launcher, permissionGranted, null))
        val selected = selectedImages.value as List<*>
        composer.X(1182448784)
        var selectionEffect = composer.N()
        if (selectionEffect === empty) {
            selectionEffect = SelectionEffect(selectedImages, selectionMode, null)
            composer.h0(selectionEffect)
        }
        val onSelection = selectionEffect as w9.e_2
        composer.q(false)
        J0.d_2.f(composer, selected, onSelection)
        G0.i0_2.a(
            androidx.compose.foundation.a_2.b(base, AppColors.screenBackground, colorspace.J_2.a), null, null, null, null, 0, 0L, 0L,
            null,
            R0.f_2.b(
                -1552430331,
                PickerContent(
                    imagesGridState, foldersGridState, folders, premium, navController, scope, permissionGranted,
                    selectionMode, selectedImages, viewModel, context, images, galleryViewModel, selection
                ),
                composer
            ),
            composer, 805306368, 510
        )
        if (showSettingsDialog.value as Boolean) {
            pa.b_2.g(
                0, 1, composer, null, u8.f_2.f(2131886354, composer), NavigateAction(navController, 23),
                ContextAction(context, 5)
            )
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = PickImagesScreenRestart(base, navController, viewModel, galleryViewModel, billingManager, changed, 4)
        }
    }

    // Shows the layout template that belongs to the given drawable id.
    @JvmStatic
    fun TemplateLayout(modifier: V0.p_2?, images: List<*>, templateRes: Int, composer: J0.q_2, changed: Int) {
        composer.Z(80082771)
        if ((changed and 0x380) == 0) {
            composer.e(templateRes)
        }
        val base = V0.m_2.c
        val boxModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.b(base, 1.0F), 1.0F)
        val boxPolicy = t0.p_2.e(V0.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val boxMaterialized = V0.a_2.d(composer, boxModifier)
        val constructor = u1.i_2.b
        if (composer.a !is J0.e_2) {
            J0.d_2.M()
            throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.k0()
        }
        J0.d_2.Z(composer, boxPolicy, u1.i_2.f)
        J0.d_2.Z(composer, boxLocals, u1.i_2.e)
        val setKeyHash = u1.i_2.i
        if (composer.O || composer.N() != boxKeyHash) {
            com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        J0.d_2.Z(composer, boxMaterialized, u1.i_2.c)
        if (templateRes == 2131165470) {
            composer.X(-1866439996)
            SharedComposables.FirstTemplate(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165471) {
            composer.X(-1866305983)
            TemplateLayouts.SecondTemplate(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165472) {
            composer.X(-1866169025)
            m7.k.i(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165473) {
            composer.X(-1866030238)
            pa.b_2.k(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165474) {
            composer.X(-1865894551)
            ia.d_2.f(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165475) {
            composer.X(-1865765281)
            ia.l_2.i(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165476) {
            composer.X(-1865626711)
            a.a_2.K(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165477) {
            composer.X(-1865497782)
            m1.c_2.f(null, images, composer, 64)
            composer.q(false)
        } else {
            // An id that matches none of the templates leaves the box empty.
            composer.X(-1865407138)
            composer.q(false)
        }
        composer.q(true)
        val scope = composer.u()
        if (scope != null) {
            scope.d = TemplateLayoutRestart(base, images, templateRes, changed)
        }
    }

    @JvmStatic
    fun QualitySelector(
        modifier: V0.p_2?, level: CompressLevel?, onLevelChange: w9.c_2?, quality: Float, onQualityChange: w9.c_2?,
        composer: J0.q_2, changed: Int
    ) {
        composer.Z(1864790489)
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(level)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onLevelChange)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.d(quality)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.i(onQualityChange)) 16384 else 8192)
        }
        val resultModifier: V0.p_2?
        if ((0xb6db and dirty) == 9362 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val base = V0.m_2.c
            val columnModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.b(base, 1.0F), 200f
            )
            val centerHorizontally = V0.b_2.n
            val columnPolicy = t0.t_2.a(t0.k.d, centerHorizontally, composer, 54)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, columnModifier)
            val constructor = u1.i_2.b
            val hasApplier = composer.a is J0.e_2
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, columnLocals, setLocalMap)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, columnMaterialized, setModifier)
            val lowLevel = CompressLevel.Low
            val label: String
            // The low level shows its own fixed value; the other levels show the slider value.
            if (level === lowLevel) {
                composer.X(1429497573)
                label = u8.f_2.g(2131886480, arrayOf<Any>(level!!.percent.toInt()), composer)
                composer.q(false)
            } else {
                composer.X(1429503198)
                label = u8.f_2.g(2131886374, arrayOf<Any>(quality.toInt()), composer)
                composer.q(false)
            }
            l1_2.b(
                label,
                androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(base, AppColors.badge, z0.e_2.a(22f)), 10f, 4f
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.badgeText,
                composer, 0, 1572864, 65532
            )
            val spacing = 12f
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
            val spaceBetween = t0.k.f
            val rowModifier = androidx.compose.foundation.layout.a_2.i(base, 16f, 0.0F, 2)
            val rowPolicy = t0.Q_2.a(spaceBetween, V0.b_2.j, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = V0.a_2.d(composer, rowModifier)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, rowLocals, setLocalMap)
            if (composer.O || composer.N() != rowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, rowMaterialized, setModifier)
            val rowScope = t0.T_2.a
            composer.X(1786465655)
            listOf(lowLevel, CompressLevel.Medium, CompressLevel.High).forEachIndexed { index, item ->
                val itemLabel = item.name
                val isSelected = level === item
                val chipModifier = t0.T_2.a(rowScope, base, 1.0F)
                composer.X(-1779871898)
                // The select action is rebuilt when onLevelChange (256) or onQualityChange (16384)
                // is flagged as changed, or when the item differs.
                val selectChanged = ((dirty and 0x380) == 256) or composer.g(item) or ((dirty and 0xe000) == 16384)
                var select = composer.N()
                if (selectChanged || select === J0.m_2.a) {
                    select = LevelSelectAction(onLevelChange, item, onQualityChange, 2)
                    composer.h0(select)
                }
                val onSelect = select as w9.a_2
                composer.q(false)
                LevelChip(a.a_2.u0(chipModifier, onSelect), itemLabel, isSelected, composer, 0)
                composer.X(1786479436)
                // There is no spacer after the third and last chip.
                if (index != 2) {
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(base, 6f))
                }
                composer.q(false)
            }
            composer.q(false)
            composer.q(true)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
            val sliderModifier = androidx.compose.foundation.layout.a_2.g(base, 8f)
            // Shifting by 6 moves quality's slot (bits 9–11) and onQualityChange's slot (bits
            // 12–14) onto QualitySlider's value (0x70) and onValueChange (0x380) slots.
            val shifted = dirty shr 6
            resultModifier = base
            // defaults 56 is 8 + 16 + 32, so valueRange, steps and onValueChangeFinished take
            // their defaults and the null and 0 passed here are ignored.
            QualitySlider(sliderModifier, quality, onQualityChange, null, 0, null, composer, 6 or (shifted and 0x70) or (shifted and 0x380), 56)
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = QualitySelectorRestart(resultModifier, level, onLevelChange, quality, onQualityChange, changed)
        }
    }

    @JvmStatic
    fun LevelChip(modifier: V0.p_2?, label: String, selected: Boolean, composer: J0.q_2, changed: Int) {
        composer.Z(-713903513)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(label)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.h(selected)) 256 else 128)
        }
        // 146 is 0x92, the pattern 0b010 in each of the three parameter slots.
        if ((dirty and 0x2db) == 146 && composer.D()) {
            composer.S()
        } else {
            // A selected chip uses AppColors.selected as fill with a c1.t_2.f border. An
            // unselected one uses c1.t_2.f as fill with the outline colour as border.
            val background = if (selected) AppColors.selected else c1.t_2.f
            val cornerRadius = 22f
            val chipModifier = androidx.compose.foundation.layout.a_2.h(
                pa.b_2.n(
                    androidx.compose.foundation.a_2.b(modifier, background, z0.e_2.a(cornerRadius)), 1f,
                    if (selected) c1.t_2.f else AppColors.outline, z0.e_2.a(cornerRadius)
                ),
                10f, 8f
            )
            val boxPolicy = t0.p_2.e(V0.b_2.e, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxMaterialized = V0.a_2.d(composer, chipModifier)
            val constructor = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, boxPolicy, u1.i_2.f)
            J0.d_2.Z(composer, boxLocals, u1.i_2.e)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, boxMaterialized, u1.i_2.c)
            l1_2.b(
                label, null, AppColors.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                if (selected) AppTypography.selectedLabel else AppTypography.label, composer,
                ((dirty shr 3) and 0xe) or 0x180, 0, 65530
            )
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = LevelChipRestart(modifier, label, selected, changed, 2)
        }
    }

    @JvmStatic
    fun ActionDialog(
        modifier: V0.p_2?, onDismiss: w9.a_2?, onPrimary: w9.a_2?, onSecondary: w9.a_2?, composer: J0.q_2, changed: Int
    ) {
        composer.Z(-457955984)
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(onDismiss)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onPrimary)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(onSecondary)) 2048 else 1024)
        }
        val resultModifier: V0.p_2?
        if ((dirty and 0x16db) == 1170 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val base = V0.m_2.c
            y9.a_2.i(
                onDismiss, U1.r_2(3), R0.f_2.b(-758962425, DialogButtons(base, onPrimary, onSecondary, 0), composer),
                composer, ((dirty shr 3) and 0xe) or 0x1b0, 0
            )
            resultModifier = base
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ActionDialogRestart(resultModifier, onDismiss, onPrimary, onSecondary, changed, 4)
        }
    }

    @JvmStatic
    fun ImageListWithAd(
        modifier: V0.p_2?, images: List<*>, onClick: w9.c_2?, hideAd: Boolean, ad: NativeAd?, composer: J0.q_2,
        changed: Int
    ) {
        composer.Z(-1252186972)
        if ((changed and 0xe) == 0) {
            composer.g(modifier)
        }
        if ((changed and 0x380) == 0) {
            composer.i(onClick)
        }
        if ((changed and 0x1c00) == 0) {
            composer.h(hideAd)
        }
        val items = ArrayList<Any?>()
        items.addAll(images)
        // The ad goes in second place, or last when the list is empty.
        if (!hideAd && ad != null) {
            if (1 <= items.size) {
                // Example: [a, b, c] becomes [a, ad, b, c], and an empty list becomes [ad]. The
                // unmodified images list is passed on alongside items.
                items.add(1, ad)
            } else {
                items.add(ad)
            }
        }
        val listModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F)
        val spacing = 8f
        val noPadding = 0f
        u0.b_2.a(
            listModifier, null, t0.M_2(noPadding, noPadding, noPadding, spacing), false, t0.k.g(spacing), null, null, false,
            ImageListContent(items, images, onClick, 3), composer, 24960, 234
        )
        val scope = composer.u()
        if (scope != null) {
            scope.d = ImageListRestart(modifier, images, onClick, hideAd, ad, changed, 0)
        }
    }

    @JvmStatic
    fun joinWithColon(first: String, second: String): String {
        return A0.g0_2.h(first, ":", second)
    }

    @JvmStatic
    fun logTask(task: ca.a_2, queue: ca.b_2, message: String) {
        // The message is left-aligned in a 22-character field so the task column lines up.
        ca.c_2.j.fine("${queue.b} ${String.format("%-22s", message)}: ${task.a}")
    }

    // Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT0.5S".
    @JvmStatic
    fun parseIsoDuration(value: String): Long {
        val length = value.length
        if (length == 0) {
            throw IllegalArgumentException("The string is empty")
        }
        val first = value[0]
        val startIndex: Int
        if (first != '+' && first != '-') {
            startIndex = 0
        } else {
            startIndex = 1
        }
        // A leading '+' is skipped like '-', but only '-' makes the result negative.
        val isNegative = startIndex > 0 && value.length > 0 && m1.c_2.u(value[0], '-', false)
        if (length <= startIndex) {
            throw IllegalArgumentException("No components")
        }
        // A 'P' must follow the optional sign. A bare "P" with nothing after it is rejected just
        // below.
        if (value[startIndex] != 'P') {
            throw IllegalArgumentException()
        }
        var index = startIndex + 1
        if (index == length) {
            throw IllegalArgumentException()
        }
        var previousUnit: G9.c_2? = null
        var result = 0L
        var isTimeComponent = false
        while (index < length) {
            if (value[index] == 'T') {
                // 'T' may appear only once and must be followed by at least one component. "PT"
                // and "P1DTT" both fail here.
                if (isTimeComponent || ++index == length) {
                    throw IllegalArgumentException()
                }
                isTimeComponent = true
                continue
            }
            var end = index
            // A component is the run of digits, '+', '-' and '.' characters. Its unit letter is
            // the first character after that run.
            while (end < value.length) {
                val c = value[end]
                if (('0' > c || c >= ':') && !F9.g_2.w0("+-.", c)) {
                    break
                }
                end++
            }
            val component = value.substring(index, end)
            if (component.length == 0) {
                throw IllegalArgumentException()
            }
            val unitIndex = component.length + index
            // A number at the very end has no unit letter, e.g. "PT5", and is rejected.
            if (unitIndex < 0 || unitIndex >= value.length) {
                throw IllegalArgumentException("Missing unit for value ".plus(component))
            }
            val unitChar = value[unitIndex]
            index = unitIndex + 1
            val unit: G9.c_2
            // Before 'T' only days are accepted, so year, month and week designators throw.
            if (!isTimeComponent) {
                if (unitChar != 'D') {
                    throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                }
                unit = G9.c_2.DAYS
            } else if (unitChar != 'H') {
                if (unitChar != 'M') {
                    if (unitChar != 'S') {
                        throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                    unit = G9.c_2.SECONDS
                } else {
                    unit = G9.c_2.MINUTES
                }
            } else {
                unit = G9.c_2.HOURS
            }
            // Units must strictly decrease. A repeat such as "PT1M2M" and a reversed order such as
            // "PT1S2M" are both rejected.
            if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                throw IllegalArgumentException("Unexpected order of duration components")
            }
            val dotIndex = F9.g_2.C0(component, '.', 0, false, 6)
            // Only seconds may carry a fraction. Example: for "PT1.5S" the whole part 1 s is added
            // first, then ".5" is parsed as 0.5 and converted to 500,000,000 ns.
            if (unit == G9.c_2.SECONDS && dotIndex > 0) {
                val wholePart = component.substring(0, dotIndex)
                val wholeSum = G9.a_2.e(result, longToDuration(parseOverLongIsoComponent(wholePart), unit))
                val fractionPart = component.substring(dotIndex)
                val fraction = java.lang.Double.parseDouble(fractionPart)
                val fractionNanos = F.n_2.t(fraction, unit, G9.c_2.NANOSECONDS)
                if (java.lang.Double.isNaN(fractionNanos)) {
                    throw IllegalArgumentException("Duration value cannot be NaN.")
                }
                val roundedNanos = y9.a_2.q0(fractionNanos)
                // A rounded fraction outside the nanosecond range is converted again in
                // milliseconds instead.
                result = G9.a_2.e(
                    wholeSum,
                    if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) durationOfNanos(roundedNanos)
                    else millisToDuration(y9.a_2.q0(F.n_2.t(fraction, unit, G9.c_2.MILLISECONDS)))
                )
            } else {
                result = G9.a_2.e(result, longToDuration(parseOverLongIsoComponent(component), unit))
            }
            previousUnit = unit
        }
        // The sign is applied once, to the sum of all components. Example: "-PT1H30M" sums to
        // 5,400 s, stored as 10,800,000,000,000, before the sign is applied.
        return if (isNegative) G9.a_2.g(result) else result
    }

    @JvmStatic
    fun joinWithColons(first: String, second: String, third: String): String {
        return "$first:$second:$third"
    }

    @JvmStatic
    fun addComposableDestination(builder: d3.A_2, route: String, screenContent: R0.a_2) {
        val provider = builder.g
        val navigator = provider.b(m1.c_2.y(e3.i_2::class.java)) as e3.i_2
        val destinationBuilder = e3.j(navigator, route, screenContent)
        val entries: Iterator<*> = k9.s_2.a
        if (entries.hasNext()) {
            com.mbridge.msdk.activity.a_2.t(entries.next())
            throw NullPointerException()
        }
        while (entries.hasNext()) {
            val deepLink = entries.next() as d3.s_2
            destinationBuilder.e.add(deepLink)
        }
        destinationBuilder.i = null
        destinationBuilder.j = null
        destinationBuilder.k = null
        destinationBuilder.l = null
        destinationBuilder.m = null
        builder.i.add(destinationBuilder.a())
    }

    @JvmStatic
    fun createHiltViewModelFactory(owner: androidx.lifecycle.r0, composer: J0.q_2): c9.g_2? {
        composer.Y(1770922558)
        var factory: c9.g_2? = null
        // Owners that are not of this type get null.
        if (owner is androidx.lifecycle.o_2) {
            var context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val delegateFactory = owner.defaultViewModelProviderFactory
            // Unwrap the context until the hosting activity is found.
            while (true) {
                // Running out of ContextWrappers before reaching the activity type throws
                // IllegalStateException.
                if (context !is ContextWrapper) {
                    throw IllegalStateException(
                        "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                    )
                }
                if (context is c.l_2) {
                    factory = c9.g_2.d(context, delegateFactory)
                    break
                }
                context = context.baseContext
            }
        }
        composer.q(false)
        return factory
    }

    // Durations in milliseconds are stored shifted left by one with the lowest bit set.
    @JvmStatic
    fun durationOfMillis(millis: Long): Long {
        // The set low bit marks the value as milliseconds, apart from the nanosecond form.
        // Example: 5 ms is stored as 11. Callers keep the count within ±(2^62 − 1) so the shift
        // cannot overflow.
        return (millis shl 1) + 1L
    }

    @JvmStatic
    fun millisToDuration(millis: Long): Long {
        // ±4,611,686,018,426 ms times 1,000,000 stays inside the nanosecond limit of
        // ±4,611,686,018,426,999,999, so these values keep nanosecond precision. Example: 1,500 ms
        // becomes 1,500,000,000 ns.
        return if (-4611686018426L <= millis && millis < 4611686018427L) {
            durationOfNanos(millis * 1000000)
        } else {
            // Larger magnitudes use the millisecond form. The bounds ±4,611,686,018,427,387,903
            // are 2^62 − 1, the most that durationOfMillis can shift without overflow.
            durationOfMillis(m7.k.y(millis, -4611686018427387903L, 4611686018427387903L))
        }
    }

    // Durations in nanoseconds are stored shifted left by one with the lowest bit clear.
    @JvmStatic
    fun durationOfNanos(nanos: Long): Long {
        // Example: 1,500,000,000 ns (1.5 s) is stored as 3,000,000,000. The input must stay within
        // ±4,611,686,018,426,999,999 so the doubled value still fits in a Long and keeps its sign.
        return nanos shl 1
    }

    /**
     * Binary search for the paragraph whose [b, c) range holds index. Paragraphs must be sorted
     * and non-overlapping. When none holds it, the result is -(insertion point + 1). Example: with
     * [0,5) and [5,9), index 7 gives 1 and index 9 gives -3.
     */
    @JvmStatic
    fun findParagraphByIndex(paragraphs: ArrayList<*>, index: Int): Int {
        var high = paragraphs.size - 1
        var low = 0
        var mid: Int
        while (low <= high) {
            // ushr keeps the midpoint non-negative even if low + high overflows.
            mid = (low + high) ushr 1
            val paragraph = paragraphs[mid] as D1.p_2
            val comparison: Int
            if (paragraph.b > index) {
                comparison = 1
            } else if (paragraph.c <= index) {
                comparison = -1
            } else {
                comparison = 0
            }
            if (comparison < 0) {
                low = mid + 1
                continue
            }
            if (comparison <= 0) {
                return mid
            }
            high = mid - 1
        }
        mid = -(low + 1)
        return mid
    }

    /**
     * Same search over each paragraph's line range [d, e).
     */
    @JvmStatic
    fun findParagraphByLineIndex(lineIndex: Int, paragraphs: List<*>): Int {
        var high = paragraphs.size - 1
        var low = 0
        var mid: Int
        while (low <= high) {
            mid = (low + high) ushr 1
            val paragraph = paragraphs[mid] as D1.p_2
            val comparison: Int
            if (paragraph.d > lineIndex) {
                comparison = 1
            } else if (paragraph.e <= lineIndex) {
                comparison = -1
            } else {
                comparison = 0
            }
            if (comparison < 0) {
                low = mid + 1
                continue
            }
            if (comparison <= 0) {
                return mid
            }
            high = mid - 1
        }
        mid = -(low + 1)
        return mid
    }

    /**
     * Same search over each paragraph's vertical span [f, g).
     */
    @JvmStatic
    fun findParagraphByY(offsetY: Float, paragraphs: List<*>): Int {
        // Offsets at or above the top clamp to the first paragraph without searching.
        if (offsetY <= 0.0F) {
            return 0
        }
        // Offsets at or past the bottom of the final paragraph clamp to the last index.
        if (offsetY >= (k9.l_2.B0(paragraphs) as D1.p_2).g) {
            return k9.m_2.b0(paragraphs)
        }
        var high = paragraphs.size - 1
        var low = 0
        var mid: Int
        while (low <= high) {
            mid = (low + high) ushr 1
            val paragraph = paragraphs[mid] as D1.p_2
            val comparison: Int
            if (paragraph.f > offsetY) {
                comparison = 1
            } else if (paragraph.g <= offsetY) {
                comparison = -1
            } else {
                comparison = 0
            }
            if (comparison < 0) {
                low = mid + 1
                continue
            }
            if (comparison <= 0) {
                return mid
            }
            high = mid - 1
        }
        mid = -(low + 1)
        return mid
    }

    // Calls the action for every non-empty paragraph that overlaps the given text range.
    @JvmStatic
    fun forEachParagraphInRange(paragraphs: ArrayList<*>, range: Long, action: w9.c_2) {
        var paragraphIndex = findParagraphByIndex(paragraphs, D1.H_2.e(range))
        val size = paragraphs.size
        while (paragraphIndex < size) {
            val paragraph = paragraphs[paragraphIndex] as D1.p_2
            // Paragraphs are in order, so the first one starting at or after the range end stops
            // the walk.
            if (paragraph.b >= D1.H_2.d(range)) {
                break
            }
            // Empty paragraphs, where start equals end, are skipped.
            if (paragraph.b != paragraph.c) {
                action.invoke(paragraph)
            }
            paragraphIndex++
        }
    }
}
