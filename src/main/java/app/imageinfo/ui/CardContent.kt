/*
 * Builds one of two card bodies inside a composable lambda. Each invoke casts its three arguments
 * to a t0.w_2 scope, a J0.q_2 composer and an Int of change flags, then either calls composer.S()
 * or emits a column holding a heading, a message and a two-button row. kind 0 shows title as plain
 * body text, and any other kind places title inside an annotated message with two span styles.
 * Both layouts emit their column and row nodes through the same fixed sequence of composer calls.
 * Each branch ends with two q(true) calls, one for each of its two b0() sequences. The two
 * callbacks are only handed to the buttons and are never called here.
 */
package app.imageinfo.ui

import D1.I_2
import G0.l1_2
import J0.p0_2
import buttons.ActionButtons
import colorspace.J_2
import t0.Q_2
import t0.S_2
import t0.T_2
import theme.AppColors
import theme.AppFonts
import theme.AppTypography

/**
 * Card body with a heading, a message and a row of two action buttons.
 * [kind] selects which of the two layouts is shown.
 */
class CardContent(
    @JvmField val title: String,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Returns Unit in every case. The casts throw ClassCastException if p1 is not a J0.q_2 or p2
     * is not a Number, and p0 must be a t0.w_2 even though only its type is checked.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        // kind 0 selects the first layout, and every other value, including negatives, falls to
        // the else branch.
        when (kind) {
            0 -> {
                p0 as t0.w_2
                val composer = p1 as J0.q_2
                val changed = (p2 as Number).toInt()
                // The emit path is skipped only when D() returns true and the masked flags are
                // exactly 16. For example, changed = 16 gives 16 and 0x51 = 16, but changed = 17
                // gives 17, which forces a full emit whatever D() returns.
                if ((changed and 0x51) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = V0.m_2.c
                    // padded is built from background, so the padding modifier comes after the
                    // AppColors.cardBackground and J_2.a background in the chain.
                    val background = androidx.compose.foundation.a_2.b(modifier, AppColors.cardBackground, J_2.a)
                    // padding (24) is reused below as the size of the spacer before the button
                    // row, so changing it moves both.
                    val padding = 24f
                    val padded = androidx.compose.foundation.layout.a_2.g(background, padding)
                    val horizontal = V0.b_2.n
                    val columnPolicy = t0.t_2.a(t0.k.c, horizontal, composer, 48)
                    // keyHash, locals and columnModifier are read before b0() and applied after
                    // the node call; the row below repeats this read-then-apply order.
                    val keyHash = composer.P
                    val locals: p0_2 = composer.n()
                    val columnModifier = V0.a_2.d(composer, padded)
                    val constructor = u1.i_2.b
                    // The applier check runs once and its result is reused for the row node, so
                    // J0.d_2.M() is called before each node whenever composer.a is not a J0.e_2.
                    val validApplier = composer.a is J0.e_2
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    // composer.O chooses between m(constructor) and k0(), and the setters below
                    // run in both cases.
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
                    // The key hash is written through com.mbridge.msdk.activity.a_2.p only when O
                    // is true or N() differs from keyHash, so an unchanged hash is not written
                    // again.
                    if (composer.O || composer.N() != keyHash) {
                        com.mbridge.msdk.activity.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = u1.i_2.c
                    J0.d_2.Z(composer, columnModifier, setModifier)
                    // The heading string comes from resource 2131886389 through u8.f_2.f with the
                    // composer and is drawn in AppTypography.title.
                    l1_2.b(
                        u8.f_2.f(2131886389, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, AppTypography.title, composer, 0, 1572864, 65534
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 4f))
                    val bodyStyle: I_2 = AppTypography.body
                    val primary = AppColors.primary
                    val textAlign = O1.i_2(3)
                    // title is passed verbatim with AppColors.primary and the body style, so an
                    // empty title still emits this text call.
                    l1_2.b(
                        title, null, primary, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 384, 1572864, 65018
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, padding))
                    // The row modifier comes from c_2.b with 1.0f, the same call every button row
                    // in these layouts starts from.
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val rowPolicy: S_2 = Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocals: p0_2 = composer.n()
                    val rowNodeModifier = V0.a_2.d(composer, rowModifier)
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
                    J0.d_2.Z(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowKeyHash) {
                        com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, rowNodeModifier, setModifier)
                    // Both buttons are wrapped in T_2.a(rowScope, ..., 1.0f) with the same 1.0f
                    // value and the same 48f height modifier, with a 12f spacer between them.
                    val rowScope = T_2.a
                    val primaryLabel = u8.f_2.f(2131886368, composer)
                    val buttonHeight = 48f
                    ActionButtons.button(
                        T_2.a(rowScope, androidx.compose.foundation.layout.c_2.d(modifier, buttonHeight), 1.0f),
                        primaryLabel, primary, AppColors.background, onPrimaryClick, composer, 3456, 0
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(modifier, 12f))
                    val secondaryLabel = u8.f_2.f(2131886459, composer)
                    val secondaryModifier =
                        T_2.a(rowScope, androidx.compose.foundation.layout.c_2.d(modifier, buttonHeight), 1.0f)
                    // The secondary button takes AppColors.secondaryContainer and
                    // onSecondaryContainer where the primary takes primary and background; both
                    // pass flags 3456 and 0.
                    val secondaryContent = AppColors.onSecondaryContainer
                    ActionButtons.button(
                        secondaryModifier, secondaryLabel, AppColors.secondaryContainer, secondaryContent,
                        onSecondaryClick, composer, 3456, 0
                    )
                    // These two q(true) calls match the row and then the column b0() sequences;
                    // removing either leaves the counts unbalanced.
                    composer.q(true)
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                p0 as t0.w_2
                val composer = p1 as J0.q_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.D()) {
                    composer.S()
                } else {
                    // The second layout uses 16f padding instead of 24, and its spacers are fixed
                    // at 4f and 24f rather than reusing the padding value.
                    val modifier = V0.m_2.c
                    val padded = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.a_2.b(modifier, AppColors.cardBackground, J_2.a), 16f
                    )
                    val horizontal = V0.b_2.n
                    // name is taken from title before building starts and is the only
                    // caller-supplied part of the message.
                    val name = title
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
                    val heading = u8.f_2.f(2131886440, composer)
                    val titleStyle: I_2 = AppTypography.title
                    l1_2.b(
                        heading, null, 0L, 0L, null, null, null, 0L, null, O1.i_2(3), 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 1572864, 65022
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 4f))
                    // Each X call in this block is followed later by one q(false). The X below
                    // pairs with the first q(false) after the builder, and this one pairs with the
                    // second, so the two nest and must stay balanced.
                    composer.X(-1168480623)
                    // Message text with the name and a trailing part drawn in their own span styles
                    val builder = D1.c_2()
                    // A space follows the prefix string, so with name "Cat" the message reads
                    // prefix + " " + "Cat" + " " + middle string + last string, where the prefix,
                    // middle and last strings come from resources 2131886510, 2131886463 and
                    // 2131886502.
                    builder.c(u8.f_2.f(2131886510, composer) + " ")
                    val nameSize = a.a_2.g0(14)
                    val fontFamily: I1.r_2 = AppFonts.main
                    val fontWeight = I1.z.i
                    val primary = AppColors.primary
                    // Both spans share nameSize from a.a_2.g0(14), fontWeight and AppFonts.main,
                    // and differ only in color: primary for the name, AppColors.highlight for the
                    // last string.
                    val nameSpan = builder.e(
                        D1.B_2(
                            primary, nameSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L,
                            null, null, 65496
                        )
                    )
                    // The finally block makes d(nameSpan) run even if c(name) throws, so the value
                    // returned by e is always handed back to d.
                    try {
                        builder.c(name)
                    } finally {
                        builder.d(nameSpan)
                    }
                    builder.c(" " + u8.f_2.f(2131886463, composer))
                    composer.X(-1168456837)
                    val highlightSize = a.a_2.g0(14)
                    val highlight = AppColors.highlight
                    val highlightSpan = builder.e(
                        D1.B_2(
                            highlight, highlightSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null,
                            0L, null, null, 65496
                        )
                    )
                    // The same try/finally pairing applies to the highlighted string, so
                    // highlightSpan is always handed to d.
                    try {
                        builder.c(u8.f_2.f(2131886502, composer))
                    } finally {
                        builder.d(highlightSpan)
                    }
                    composer.q(false)
                    // builder.f() produces the finished D1.f_2 only after both span values have
                    // been handed back to d.
                    val message: D1.f_2 = builder.f()
                    composer.q(false)
                    val bodyStyle: I_2 = AppTypography.body
                    // The message goes through l1_2.c instead of l1_2.b because it is a D1.f_2
                    // built above rather than a String.
                    l1_2.c(
                        message, null, primary, 0L, null, null, null, 0L, null, O1.i_2(3), 0L, 0, false, 0, 0, null,
                        null, bodyStyle, composer, 384, 12582912, 130554
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 24f))
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val rowPolicy: S_2 = Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocals: p0_2 = composer.n()
                    val rowNodeModifier = V0.a_2.d(composer, rowModifier)
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
                    J0.d_2.Z(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowKeyHash) {
                        com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, rowNodeModifier, setModifier)
                    val rowScope = T_2.a
                    val primaryLabel = u8.f_2.f(2131886368, composer)
                    val buttonHeight = 48f
                    // Unlike the first layout, the primary button here gets only the 48f height
                    // modifier, without the T_2.a wrapper, and passes 3462 as its flags, while the
                    // secondary button keeps T_2.a with 1.0f.
                    ActionButtons.button(
                        androidx.compose.foundation.layout.c_2.d(modifier, buttonHeight), primaryLabel, primary,
                        AppColors.background, onPrimaryClick, composer, 3462, 0
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(modifier, 12f))
                    // The secondary label here uses resource 2131886416 with primary as its
                    // content color, where the first layout uses 2131886459 with
                    // onSecondaryContainer.
                    val secondaryLabel = u8.f_2.f(2131886416, composer)
                    ActionButtons.button(
                        T_2.a(rowScope, androidx.compose.foundation.layout.c_2.d(modifier, buttonHeight), 1.0f),
                        secondaryLabel, AppColors.secondaryContainer, primary, onSecondaryClick, composer, 3456, 0
                    )
                    // As in the first layout, two q(true) calls balance the row and column
                    // sequences.
                    composer.q(true)
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
