/*
 * Supplies content for several selection screens as a three-argument composable lambda, and kind
 * decides what state and onAction hold. Kinds 0 to 2 read state as the selected image set and
 * onAction as the consumer of that set as a list. They sum the image sizes, format the total, and
 * hand the count, the text and a SelectedImagesCallback to a bar widget. The default kind reads
 * state and onAction as two no-argument actions. It lays out a padded column with a title, a
 * message and two full-width buttons of height 48 wired to those actions.
 */
package app.imageselect

import bottombar.BottomBars
import buttons.ButtonText
import com.misalio.imageconverter.data.dto.ImageData
import format.LongParser
import helpers.StringResolver
import strings.MediaStrings
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols
import ui.Widgets

class SelectionSummaryContent(
    @JvmField val state: Any?,
    @JvmField val onAction: kotlin.Function<*>?,
    @JvmField val kind: Int
) : kotlin.jvm.functions.Function3<Any, Any, Any, Any> {
    override fun invoke(scope: Any, composerArg: Any, changed: Any): Any {
        when (kind) {
            0 -> {
                scope as m0.s_2
                val composer = composerArg as J0.q_2
                changed as Number
                val selected = state as Set<ImageData>
                // For an empty set the sum is 0 and the count is 0, so formatBytes receives 0.
                val totalSize = selected.sumOf { it.size }
                // selectionBar gets the count first, then a fixed 0, the composer and null, then
                // the text and the callback. The SelectedImagesCallback kind matches this branch.
                Widgets.selectionBar(
                    selected.size,
                    0,
                    composer,
                    null,
                    LongParser.formatBytes(totalSize),
                    SelectedImagesCallback(
                        onAction as kotlin.jvm.functions.Function1<kotlin.collections.List<ImageData>, kotlin.Unit>,
                        selected,
                        0
                    )
                )
            }
            1 -> {
                scope as m0.s_2
                val composer = composerArg as J0.q_2
                changed as Number
                val selected = state as Set<ImageData>
                val totalSize = selected.sumOf { it.size }
                // Passes the same count, text and callback to BottomBars.selectedBar, with the
                // composer and 0 last.
                BottomBars.selectedBar(
                    selected.size,
                    LongParser.formatBytes(totalSize),
                    SelectedImagesCallback(
                        onAction as kotlin.jvm.functions.Function1<kotlin.collections.List<ImageData>, kotlin.Unit>,
                        selected,
                        1
                    ),
                    composer,
                    0
                )
            }
            2 -> {
                scope as m0.s_2
                val composer = composerArg as J0.q_2
                changed as Number
                val selected = state as Set<ImageData>
                // Example: three images of 1048576 bytes each sum to 3145728, and dividing by
                // 1048576 gives 3.0 for the format string from resource 2131886411. The replace
                // turns every comma into a dot, so a result such as 3,00 becomes 3.00, and any
                // comma used between thousands changes too.
                val totalSize = selected.map { it.size }.sum()
                Widgets.sizeSelectionBar(
                    selected.size,
                    0,
                    composer,
                    null,
                    // Size in megabytes, always with a dot as decimal separator.
                    String.format(
                        MediaStrings.getString(2131886411, composer),
                        *arrayOf<Any?>(totalSize.toFloat() / 1048576)
                    ).replace(",", "."),
                    SelectedImagesCallback(
                        onAction as kotlin.jvm.functions.Function1<kotlin.collections.List<ImageData>, kotlin.Unit>,
                        selected,
                        2
                    )
                )
            }
            else -> {
                scope as t0.w_2
                val composer = composerArg as J0.q_2
                val changedFlags = (changed as Number).toInt()
                // Same flag test as the other composables here: when the mask 0x51 leaves 16,
                // composer.D() decides whether only composer.S() runs.
                if ((changedFlags and 0x51) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = V0.m_2.c
                    val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, ContentColors.cardBackground, colorspace.J_2.a)
                    // The same 24 value pads the outer column and sizes the modifier passed to
                    // t0.c_2.a further down.
                    val padding = 24f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.g(backgroundModifier, padding)
                    val centerAlignment = V0.b_2.n
                    val arrangement = t0.k.c
                    val columnPolicy = t0.t_2.a(arrangement, centerAlignment, composer, 48)
                    // The outer node's key hash and locals are captured before it opens. The inner
                    // node reads fresh ones later, after the title and message are emitted.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = V0.a_2.d(composer, paddedModifier)
                    val factory = u1.i_2.b
                    // The applier check runs once, and its result is reused for both nodes emitted
                    // below.
                    val validApplier = composer.a is J0.e_2
                    // Emit the outer column node.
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
                    // The four updater references are kept in locals so the inner column can apply
                    // the same ones.
                    val setMeasurePolicy = u1.i_2.f
                    J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = u1.i_2.e
                    J0.d_2.Z(composer, columnLocals, setLocals)
                    val setKeyHash = u1.i_2.i
                    if (composer.O || composer.N() != columnKeyHash) {
                        com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = u1.i_2.c
                    J0.d_2.Z(composer, columnMaterialized, setModifier)
                    // Title text comes from resource 2131886492 in the ContentSymbols.title style.
                    // The other arguments are fixed zeros, nulls and false.
                    G0.l1_2.b(
                        MediaStrings.getString(2131886492, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, ContentSymbols.title, composer, 0, 1572864, 65534
                    )
                    // The message comes from StringResolver.spacedString with 4 and resource
                    // 2131886493. It is drawn in the accent color with O1.i_2(3) and the body
                    // style.
                    val message = StringResolver.spacedString(modifier, 4, composer, 2131886493, composer)
                    val bodyStyle = ContentSymbols.body
                    G0.l1_2.b(
                        message, null, ContentColors.accent, 0L, null, null, null, 0L, null, O1.i_2(3), 0L, 0, false, 0, 0,
                        null, bodyStyle, composer, 384, 1572864, 65018
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, padding))
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    // The inner column keeps the same arrangement but uses V0.b_2.m where the
                    // outer one uses V0.b_2.n.
                    val buttonsPolicy = t0.t_2.a(arrangement, V0.b_2.m, composer, 0)
                    val buttonsKeyHash = composer.P
                    val buttonsLocals = composer.n()
                    val columnModifier = V0.a_2.d(composer, rowModifier)
                    // Emit the inner column node holding the buttons.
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
                    J0.d_2.Z(composer, buttonsPolicy, setMeasurePolicy)
                    J0.d_2.Z(composer, buttonsLocals, setLocals)
                    if (composer.O || composer.N() != buttonsKeyHash) {
                        com.mbridge.msdk.activity.a_2.p(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, columnModifier, setModifier)
                    val sNode = MediaStrings.getString(2131886490, composer)
                    val buttonHeight = 48f
                    // First button: the label comes from resource 2131886490, both colors are 0L,
                    // and state is cast to the action it runs.
                    ButtonText.textButton(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.d(modifier, buttonHeight),
                            1.0f
                        ),
                        sNode,
                        0L,
                        0L,
                        state as kotlin.jvm.functions.Function0<kotlin.Unit>,
                        composer,
                        6,
                        12
                    )
                    val sNode3 = StringResolver.spacedString(modifier, 12, composer, 2131886400, composer)
                    // Second button: the label is built by spacedString with 12 and resource
                    // 2131886400, and it uses the button colors. onAction is cast to the action it
                    // runs.
                    ButtonText.textButton(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.d(modifier, buttonHeight),
                            1.0f
                        ),
                        sNode3,
                        ContentColors.buttonBackground,
                        ContentColors.buttonContent,
                        onAction as kotlin.jvm.functions.Function0<kotlin.Unit>,
                        composer,
                        3462,
                        0
                    )
                    // Two closing calls, one for each composer.b0() above: the inner column closes
                    // first, then the outer one.
                    composer.q(true)
                    composer.q(true)
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
