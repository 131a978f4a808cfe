/*
 * Renders one of two composable bodies chosen by kind, with seven Any? fields whose meaning
 * depends on which constructor filled them. The first constructor stores text, callbacks and a
 * SizeUnit for a card with a text field, KB/MB radio choices and two buttons. The second stores a
 * scroll state and six state holders for a scrolling column with an image, an optional native ad
 * and a clickable value row. invoke casts the fields back to the types its branch expects, so
 * every field must come from the constructor that set kind. Click lambdas and the row handler are
 * stored through composer.N() and h0() and are built only under the conditions checked there.
 */
package app.imageinfo.ui

import A0.s0_2
import D1.I_2
import G0.U0_2
import G0.Z_2
import G0.b0_2
import G0.b1_2
import G0.g1_2
import G0.l1_2
import J0.a1_2
import J0.d0_2
import J0.p0_2
import ads.NativeAdViews
import billing.Purchases
import buttons.ActionButtons
import colorspace.J_2
import com.google.android.gms.ads.nativead.NativeAd
import handlers.StatesClickHandler
import model.SizeUnit
import o0.E0_2
import rows.ValueRows
import t0.L_2
import t0.Q_2
import t0.S_2
import t0.T_2
import theme.AppColors
import theme.AppTypography

/**
 * Two layouts sharing one class: [kind] 0 is a card with a size input and KB/MB choice,
 * any other [kind] is a scrolling screen body with an image, an optional native ad and a value row.
 */
class ScreenContent : (Any?, Any?, Any?) -> Any {
    /**
     * Only the two constructors set kind, to 0 or 1, and invoke treats every value other than 0 as
     * the second layout.
     */
    @JvmField val kind: Int
    /**
     * Each field holds either a first-constructor value or a second-constructor state, as its name
     * pairs them. For example, onUnitChangeOrNativeAdState is a (SizeUnit) -> Unit for kind 0 and
     * a d0_2 read as NativeAd? for kind 1.
     */
    @JvmField val textOrScrollState: Any?
    @JvmField val onTextChangeOrImageState: Any?
    @JvmField val onTrailingIconClickOrHideAdState: Any?
    @JvmField val sizeUnitOrExtraState: Any?
    @JvmField val onUnitChangeOrNativeAdState: Any?
    @JvmField val onPrimaryClickOrValueState: Any?
    @JvmField val onSecondaryClickOrHandlerState: Any?

    constructor(
        text: String,
        onTextChange: (String) -> Unit,
        onTrailingIconClick: () -> Unit,
        sizeUnit: SizeUnit,
        onUnitChange: (SizeUnit) -> Unit,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) {
        kind = 0
        textOrScrollState = text
        onTextChangeOrImageState = onTextChange
        onTrailingIconClickOrHideAdState = onTrailingIconClick
        sizeUnitOrExtraState = sizeUnit
        onUnitChangeOrNativeAdState = onUnitChange
        onPrimaryClickOrValueState = onPrimaryClick
        onSecondaryClickOrHandlerState = onSecondaryClick
    }

    constructor(
        scrollState: E0_2,
        imageState: d0_2,
        nativeAdState: d0_2,
        hideAdState: d0_2,
        valueState: d0_2,
        handlerState: d0_2,
        extraState: d0_2,
    ) {
        // States are not stored in parameter order: hideAdState goes to
        // onTrailingIconClickOrHideAdState and extraState to sizeUnitOrExtraState. The field
        // names, not the parameter positions, decide where invoke reads each state.
        kind = 1
        textOrScrollState = scrollState
        onTextChangeOrImageState = imageState
        onUnitChangeOrNativeAdState = nativeAdState
        onTrailingIconClickOrHideAdState = hideAdState
        onPrimaryClickOrValueState = valueState
        onSecondaryClickOrHandlerState = handlerState
        sizeUnitOrExtraState = extraState
    }

    /**
     * The function-type casts check only the erased Kotlin function interface. A lambda with the
     * wrong parameter type therefore passes the cast and fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        // The J_2.a shape is shared by the card background and the scrolling body's background.
        val shape = J_2.a
        when (kind) {
            0 -> {
                p0 as t0.w_2
                val composer = p1 as J0.q_2
                val changed = (p2 as Number).toInt()
                // Uses the same 0x51 test as CardContent: only masked flags of exactly 16 together
                // with D() returning true lead to S().
                if ((changed and 0x51) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = V0.m_2.c
                    val background = androidx.compose.foundation.a_2.b(modifier, AppColors.cardBackground, shape)
                    // padding (24) also sizes the spacers before both rows and feeds the KB
                    // label's modifier.
                    val padding = 24f
                    val padded = androidx.compose.foundation.layout.a_2.g(background, padding)
                    val horizontal = V0.b_2.n
                    val columnPolicy = t0.t_2.a(t0.k.c, horizontal, composer, 48)
                    val keyHash = composer.P
                    val locals: p0_2 = composer.n()
                    val columnModifier = V0.a_2.d(composer, padded)
                    val constructor = u1.i_2.b
                    val validApplier = composer.a is J0.e_2
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = u1.i_2.f
                    J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = u1.i_2.e
                    J0.d_2.Z(composer, locals, setLocals)
                    val setKeyHash = u1.i_2.i
                    if (composer.O || composer.N() != keyHash) {
                        com.mbridge.msdk.activity.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = u1.i_2.c
                    J0.d_2.Z(composer, columnModifier, setModifier)
                    l1_2.b(
                        u8.f_2.f(2131886386, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, AppTypography.title, composer, 0, 1572864, 65534
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 16f))
                    // accent is shared by the field border, the field colors and both radio color
                    // sets.
                    val accent = AppColors.accent
                    val transparent = c1.t_2.f
                    val primary = AppColors.primary
                    val fieldColors: U0_2 =
                        b1_2.c(primary, primary, transparent, transparent, accent, transparent, transparent, composer)
                    val keyboardOptions = s0_2.a(3)
                    // The border gets width 1f, accent and z0.e_2.a(44), applied on a full-width
                    // c_2.b(modifier, 1.0f) base.
                    val fieldModifier = app.ui.compose.UiHelpers.withBorder(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 1f, accent, z0.e_2.a(44)
                    )
                    // The trailing icon wraps a TrailingIconContent built from the stored
                    // trailing-icon callback with kind 0, keyed by 1022519662 through R0.f_2.b.
                    val trailingIcon: R0.a_2 = R0.f_2.b(
                        1022519662,
                        TrailingIconContent(onTrailingIconClickOrHideAdState as () -> Unit, 0),
                        composer
                    )
                    // text and onTextChange are passed straight to g1_2.a; this class keeps no
                    // copy of the text and writes none itself.
                    g1_2.a(
                        textOrScrollState as String, onTextChangeOrImageState as (String) -> Unit, fieldModifier,
                        false, false, null, null, null, null, trailingIcon, null, null, null, false, null,
                        keyboardOptions, null, false, 0, 0, null, null, fieldColors, composer, 805306368, 0, 0, 4161016
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, padding))
                    val unitRowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val vertical = V0.b_2.k
                    // The unit row uses t0.k.d and V0.b_2.k with flags 54, unlike the button row's
                    // t0.k.a and V0.b_2.j with flags 0.
                    val unitRowPolicy: S_2 = Q_2.a(t0.k.d, vertical, composer, 54)
                    val unitRowKeyHash = composer.P
                    val unitRowLocals: p0_2 = composer.n()
                    val unitRowNodeModifier = V0.a_2.d(composer, unitRowModifier)
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, unitRowPolicy, setMeasurePolicy)
                    J0.d_2.Z(composer, unitRowLocals, setLocals)
                    if (composer.O || composer.N() != unitRowKeyHash) {
                        com.mbridge.msdk.activity.a_2.p(unitRowKeyHash, composer, unitRowKeyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, unitRowNodeModifier, setModifier)
                    val sizeUnit = sizeUnitOrExtraState as SizeUnit
                    // If sizeUnit is neither KB nor MB, isKb and isMb are both false and neither
                    // radio gets true.
                    val isKb = sizeUnit == SizeUnit.KB
                    composer.X(-1283293578)
                    val onUnitChange = onUnitChangeOrNativeAdState as (SizeUnit) -> Unit
                    // The KB lambda is rebuilt only when g(onUnitChange) returns true or N()
                    // returns the J0.m_2.a marker. Otherwise whatever N() returned is cast to ()
                    // -> Unit and used as the click.
                    val kbCallbackChanged = composer.g(onUnitChange)
                    var kbCached = composer.N()
                    if (kbCallbackChanged || kbCached == J0.m_2.a) {
                        kbCached = { onUnitChange(SizeUnit.KB) }
                        composer.h0(kbCached)
                    }
                    val onKbClick = kbCached as () -> Unit
                    composer.q(false)
                    val unselected = AppColors.unselected
                    Z_2.a(isKb, onKbClick, null, false, b0_2.f(accent, unselected, composer), null, composer, 0, 44)
                    val kbLabel = u8.f_2.f(2131886427, composer)
                    val labelStyle: I_2 = AppTypography.label
                    // Only the KB label gets a modifier, a_2.k with padding (24) as its third
                    // float and 11 as its last argument; the MB label passes null.
                    l1_2.b(
                        kbLabel, androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 0.0f, padding, 0.0f, 11),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48,
                        1572864, 65532
                    )
                    val isMb = sizeUnit == SizeUnit.MB
                    // The MB lambda repeats the KB caching under its own X key, so the two stored
                    // lambdas are kept apart.
                    composer.X(-1283273034)
                    val mbCallbackChanged = composer.g(onUnitChange)
                    var mbCached = composer.N()
                    if (mbCallbackChanged || mbCached == J0.m_2.a) {
                        mbCached = { onUnitChange(SizeUnit.MB) }
                        composer.h0(mbCached)
                    }
                    val onMbClick = mbCached as () -> Unit
                    composer.q(false)
                    Z_2.a(isMb, onMbClick, null, false, b0_2.f(accent, unselected, composer), null, composer, 0, 44)
                    l1_2.b(
                        u8.f_2.f(2131886438, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelStyle, composer, 0, 1572864, 65534
                    )
                    // This q(true) matches the unit row's b0() sequence, which ends before the
                    // button row begins.
                    composer.q(true)
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, padding))
                    val buttonRowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val buttonRowPolicy: S_2 = Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
                    val buttonRowKeyHash = composer.P
                    val buttonRowLocals: p0_2 = composer.n()
                    val buttonRowNodeModifier = V0.a_2.d(composer, buttonRowModifier)
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, buttonRowPolicy, setMeasurePolicy)
                    J0.d_2.Z(composer, buttonRowLocals, setLocals)
                    if (composer.O || composer.N() != buttonRowKeyHash) {
                        com.mbridge.msdk.activity.a_2.p(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, buttonRowNodeModifier, setModifier)
                    val rowScope = T_2.a
                    val primaryLabel = u8.f_2.f(2131886368, composer)
                    val buttonHeight = 48f
                    ActionButtons.button(
                        T_2.a(rowScope, androidx.compose.foundation.layout.c_2.d(modifier, buttonHeight), 1.0f),
                        primaryLabel, primary, AppColors.background, onPrimaryClickOrValueState as () -> Unit,
                        composer, 3456, 0
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(modifier, 12f))
                    val secondaryLabel = u8.f_2.f(2131886459, composer)
                    // The secondary button passes 0L for both colors and 0, 12 as its last two
                    // arguments, where the primary passes explicit colors with 3456, 0.
                    ActionButtons.button(
                        T_2.a(rowScope, androidx.compose.foundation.layout.c_2.d(modifier, buttonHeight), 1.0f),
                        secondaryLabel, 0L, 0L, onSecondaryClickOrHandlerState as () -> Unit, composer, 0, 12
                    )
                    // Two q(true) calls balance the button row and then the outer column.
                    composer.q(true)
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                // In this layout p0 is read as L_2 padding values, not as the t0.w_2 scope the
                // first layout casts to.
                val paddingValues = p0 as L_2
                val composer = p1 as J0.q_2
                val changed = (p2 as Number).toInt()
                // A bit for paddingValues is added only when the caller left the 0xe bits clear.
                // For example, changed = 16 with g false gives 16 or 2 = 18, and 18 and 0x5b = 18,
                // so D() decides. With g true it gives 20, and 20 and 0x5b = 16, which forces a
                // full emit.
                val dirty =
                    if ((changed and 0xe) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = V0.m_2.c
                    // Each step wraps the previous one: a_2.f applies paddingValues to c_2.c,
                    // B.e_2.O adds the scroll state, and the outer call adds AppColors.background
                    // with the shared shape.
                    val content = androidx.compose.foundation.a_2.b(
                        B.e_2.O(
                            androidx.compose.foundation.layout.a_2.f(
                                androidx.compose.foundation.layout.c_2.c, paddingValues
                            ),
                            textOrScrollState as E0_2
                        ),
                        AppColors.background, shape
                    )
                    // This column uses V0.b_2.m with flags 0, unlike the card's V0.b_2.n with 48,
                    // and it has only this one node sequence.
                    val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
                    val keyHash = composer.P
                    val locals: p0_2 = composer.n()
                    val columnModifier = V0.a_2.d(composer, content)
                    val constructor = u1.i_2.b
                    if (composer.a !is J0.e_2) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
                    J0.d_2.Z(composer, locals, u1.i_2.e)
                    val setKeyHash = u1.i_2.i
                    if (composer.O || composer.N() != keyHash) {
                        com.mbridge.msdk.activity.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, columnModifier, u1.i_2.c)
                    val imageModifier = androidx.compose.foundation.layout.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 1.0f
                    )
                    // imageState's value is read as a nullable c1.g_2, so a null value is handed
                    // to y9.a_2.n as is.
                    y9.a_2.n(
                        (onTextChangeOrImageState as a1_2).value as c1.g_2?, imageModifier, null, composer, 440, 248
                    )
                    // X(2114071168) is matched by the q(false) after the ad block, so that pair
                    // runs whether or not the ad is shown.
                    composer.X(2114071168)
                    // The native ad is shown only when it is not hidden and the user is not ad-free
                    if (!((onTrailingIconClickOrHideAdState as a1_2).value as Boolean) && !Purchases.isAdFree()) {
                        // adGap (16) sizes the spacer above the ad and also feeds the ad card's
                        // a_2.i modifier.
                        val adGap = 16f
                        t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, adGap))
                        // nativeAdState's value may be null, and the NativeAd? is handed to
                        // nativeAdCard unchanged, together with false and flags 56, 4.
                        NativeAdViews.nativeAdCard(
                            (onUnitChangeOrNativeAdState as d0_2).value as NativeAd?,
                            androidx.compose.foundation.layout.a_2.i(modifier, adGap, 0.0f, 2), false, composer, 56, 4
                        )
                    }
                    composer.q(false)
                    // gap (10) sizes the spacers both above and below the value row.
                    val gap = 10f
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, gap))
                    val label = u8.f_2.f(2131886406, composer)
                    val valueState = onPrimaryClickOrValueState as d0_2
                    // value is read as String? from the value state and may reach valueRow as
                    // null.
                    val value = valueState.value as String?
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(modifier, 16f, 0.0f, 2)
                    composer.X(2114087558)
                    // The handler is built only when N() returns the J0.m_2.a marker. Since the
                    // states get no g() check, later passes reuse the first StatesClickHandler
                    // along with the three d0_2 objects it was built with.
                    var cached = composer.N()
                    if (cached == J0.m_2.a) {
                        cached = StatesClickHandler(
                            onSecondaryClickOrHandlerState as d0_2, valueState, sizeUnitOrExtraState as d0_2, 2
                        )
                        composer.h0(cached)
                    }
                    val onRowClick = cached as () -> Unit
                    composer.q(false)
                    // valueRow gets the label from resource 2131886406, the nullable value and the
                    // stored handler as its click, with flags 3078 and 16.
                    ValueRows.valueRow(rowModifier, label, value, onRowClick, false, composer, 3078, 16)
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, gap))
                    // This single q(true) matches the one b0() sequence in this branch.
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
