/*
 * Renders a scaffold body for either the editor or the converter screen: kind 1 takes the editor
 * path and every other kind takes the converter path. Both paths check the incoming change bits
 * against the padding to decide whether to skip. Otherwise they build a background modifier from
 * the padding and AppColors.background and pass a ListContent to u0.b_2.a. The paths differ only
 * in which of firstRef and secondRef holds the j0_2 value and in the view model type cast from
 * scopeRef.
 */
package app.ui.actions

import J0.a1_2
import J0.d0_2
import J0.j0_2
import J0.q_2

import V0.p_2

import androidx.lifecycle.l0_2

import app.conversion.ConverterViewModel
import editor.EditorViewModel
import screens.ListContent
import theme.AppColors

import colorspace.J_2

import d3.C_2

import t0.L_2

/**
 * Scaffold body lambda. Kind 1 is the editor list, and any other kind the converter list (kind 0,
 * the settings screen body, is app.settings.ScreenContent). The same fields hold different types for each kind and are cast back in
 * invoke.
 */
@Suppress("UNCHECKED_CAST")
class ScaffoldContent : (Any?, Any?, Any?) -> Unit {
    /**
     * Fixed at construction. Only 1 is tested, so any other value renders the converter list.
     */
    val kind: Int
    val primaryState: a1_2<*>
    /**
     * firstRef and secondRef swap roles by kind. For kind 1, secondRef is cast to j0_2 and
     * firstRef to d0_2; otherwise it is the reverse, so a caller must place the values to match
     * the kind.
     */
    val firstRef: Any?
    val secondRef: Any?
    val extraState: d0_2<*>
    val secondaryState: d0_2<*>
    val thirdRef: Any?
    val tertiaryState: d0_2<*>
    /**
     * Holds the view model passed as l0_2. It is cast to EditorViewModel for kind 1 and to
     * ConverterViewModel otherwise; a mismatch throws ClassCastException only when invoke runs.
     */
    val scopeRef: Any?
    val targetRef: Any?

    constructor(
        primaryState: d0_2<*>,
        firstRef: d0_2<*>,
        secondRef: d0_2<*>,
        extraState: j0_2,
        secondaryState: d0_2<*>,
        thirdRef: d0_2<*>,
        tertiaryState: d0_2<*>,
        viewModel: l0_2,
        navController: C_2,
        kind: Int,
    ) {
        this.kind = kind
        this.primaryState = primaryState
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.extraState = extraState
        this.secondaryState = secondaryState
        this.thirdRef = thirdRef
        this.tertiaryState = tertiaryState
        scopeRef = viewModel
        targetRef = navController
    }

    /**
     * The arguments arrive untyped: changedArg must be a Number, and every call repeats all the
     * casts.
     */
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            1 -> {
                val paddingValues = paddingArg as L_2
                val composer = composerArg as q_2
                val changed = (changedArg as Number).toInt()
                // If the 0xe bits of changed are all zero, dirty becomes changed plus 4 when
                // composer.g(paddingValues) is true or plus 2 when it is false; otherwise changed
                // is used as given.
                val dirty =
                    if ((changed and 0xe) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
                // Example: changed 16 with composer.g false gives dirty 18, and 18 and 0x5b is 18,
                // so when composer.D() is also true, composer.S() runs and no content is built.
                // Changed 0 gives dirty 2 or 4, which never equals 18, so the content is always
                // built.
                if ((dirty and 0x5b) == 18 && composer.D()) {
                    composer.S()
                } else {
                    val background: p_2 = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.c_2.c,
                            paddingValues,
                        ),
                        AppColors.background,
                        J_2.a,
                    )
                    val alignment: V0.e_2 = V0.b_2.n
                    val primary = primaryState as d0_2<*>
                    val first = firstRef as d0_2<*>
                    val third = thirdRef as d0_2<*>
                    val secondLong = secondRef as j0_2
                    val extraLong = extraState as j0_2
                    val secondary = secondaryState
                    val tertiary = tertiaryState
                    val viewModel = scopeRef as EditorViewModel
                    val navController = targetRef as C_2
                    // ListContent takes the j0_2 value from secondRef as its third argument here,
                    // while the converter path passes the j0_2 value from firstRef as its second
                    // argument. The trailing numbers are the same in both paths.
                    u0.b_2.a(
                        background, null, null, false, null, alignment, null, false,
                        ListContent(primary, first, secondLong, extraLong, secondary, third, tertiary, viewModel, navController),
                        composer, 196608, 222,
                    )
                }
            }
            else -> {
                val paddingValues = paddingArg as L_2
                val composer = composerArg as q_2
                val changed = (changedArg as Number).toInt()
                // This is the same dirty check and skip rule as in the editor path; only the casts
                // and the ListContent argument order that follow differ.
                val dirty =
                    if ((changed and 0xe) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.D()) {
                    composer.S()
                } else {
                    val background: p_2 = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.c_2.c,
                            paddingValues,
                        ),
                        AppColors.background,
                        J_2.a,
                    )
                    val alignment: V0.e_2 = V0.b_2.n
                    val primary = primaryState as d0_2<*>
                    val second = secondRef as d0_2<*>
                    val third = thirdRef as d0_2<*>
                    // On this path firstRef, not secondRef, must hold the j0_2 value.
                    val firstLong = firstRef as j0_2
                    val extraLong = extraState as j0_2
                    val secondary = secondaryState
                    val tertiary = tertiaryState
                    // Any kind other than 1 needs a ConverterViewModel in scopeRef, or this cast
                    // throws.
                    val viewModel = scopeRef as ConverterViewModel
                    val navController = targetRef as C_2
                    u0.b_2.a(
                        background, null, null, false, null, alignment, null, false,
                        ListContent(primary, firstLong, second, extraLong, secondary, third, tertiary, viewModel, navController),
                        composer, 196608, 222,
                    )
                }
            }
        }
    }
}
