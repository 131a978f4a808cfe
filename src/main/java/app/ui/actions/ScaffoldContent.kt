package app.ui.actions

import J0.X_2
import J0.a1_2
import J0.d0_2
import J0.j0_2
import J0.p0_2
import J0.q_2

import V0.p_2

import android.app.Activity
import android.content.Context

import androidx.lifecycle.l0_2

import billing.PremiumStatus
import components.SettingsOptions
import app.conversion.ConverterViewModel
import dialogs.KeepExifDataDialog
import editor.EditorViewModel
import handlers.PairAction
import placeholder.Placeholder
import app.settings.prefs.SettingsPrefs
import premium.PremiumBanner
import screens.ListContent
import theme.AppColors

import colorspace.J_2

import d3.C_2

import kotlin.jvm.internal.x_2

import o0.E0_2

import t0.L_2
import t0.t_2
import t0.v_2

/**
 * Scaffold body lambda. Kind 0 is the settings screen, kind 1 the editor list, and any other kind
 * the converter list. The same fields hold different types for each kind and are cast back in
 * invoke.
 */
@Suppress("UNCHECKED_CAST")
class ScaffoldContent : (Any?, Any?, Any?) -> Unit {
    val kind: Int
    val primaryState: a1_2<*>
    val firstRef: Any?
    val secondRef: Any?
    val extraState: d0_2<*>
    val secondaryState: d0_2<*>
    val thirdRef: Any?
    val tertiaryState: d0_2<*>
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
        // Used for kind 1 and the converter kind. extraState is a j0_2 here and is cast as such in
        // invoke. The view model goes to scopeRef and the nav controller to targetRef.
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

    constructor(
        scrollState: E0_2,
        primaryState: d0_2<*>,
        activity: Activity?,
        secondaryState: d0_2<*>,
        appSharePreference: SettingsPrefs,
        tertiaryState: d0_2<*>,
        extraState: d0_2<*>,
        scopeRef: x_2,
        context: Context,
    ) {
        // The settings-screen constructor always sets kind 0.
        kind = 0
        firstRef = scrollState
        this.primaryState = primaryState
        secondRef = activity
        this.secondaryState = secondaryState
        thirdRef = appSharePreference
        this.tertiaryState = tertiaryState
        this.extraState = extraState
        this.scopeRef = scopeRef
        targetRef = context
    }

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val paddingValues = paddingArg as L_2
                val composer = composerArg as q_2
                val changed = (changedArg as Number).toInt()
                // If the caller gave no change information for the padding (low bits 0), it is
                // compared with the remembered value: 4 means changed, 2 means unchanged.
                val dirty =
                    if ((changed and 0xe) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
                // Skip when nothing changed
                if ((dirty and 0x5b) == 18 && composer.D()) {
                    composer.S()
                } else {
                    val companion = V0.m_2.c
                    val background: p_2 = androidx.compose.foundation.a_2.b(
                        B.e_2.O(
                            androidx.compose.foundation.layout.a_2.f(
                                androidx.compose.foundation.layout.c_2.c,
                                paddingValues,
                            ),
                            firstRef as E0_2,
                        ),
                        AppColors.background,
                        J_2.a,
                    )
                    // The same 16 is used for horizontal padding and for the spacer height below
                    // the banner area.
                    val horizontalPadding = 16f
                    val paddedModifier: p_2 =
                        androidx.compose.foundation.layout.a_2.i(background, horizontalPadding, 0.0f, 2)
                    val columnPolicy: v_2 = t_2.a(t0.k.c, V0.b_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap: p0_2 = composer.n()
                    val materialized: p_2 = V0.a_2.d(composer, paddedModifier)
                    val nodeFactory: u1.n_2 = u1.i_2.b
                    // Nodes can be emitted only when the composer's applier is a J0.e_2. Any other
                    // applier ends in a throw.
                    if (composer.a !is J0.e_2) {
                        J0.d_2.M()
                        throw NullPointerException()
                    }
                    composer.b0()
                    // While inserting, a new node is created from the factory. Otherwise the
                    // existing node is reused.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
                    J0.d_2.Z(composer, localMap, u1.i_2.e)
                    val setCompositeKeyHash: u1.h_2 = u1.i_2.i
                    // The composite key hash is written only on insert or when it differs from the
                    // stored one, which avoids needless updates.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        com.mbridge.msdk.activity.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    J0.d_2.Z(composer, materialized, u1.i_2.c)
                    // The placeholder wins over the banner, and premium users get an empty group.
                    // Each branch opens and closes its own group with a distinct key so the three
                    // cases do not reuse each other's slots.
                    val showPlaceholder = primaryState.value as Boolean
                    val activity = secondRef as Activity?
                    if (showPlaceholder) {
                        composer.X(2131422779)
                        Placeholder.Content(null, composer, 0)
                        composer.q(false)
                    } else if (!PremiumStatus.isPremium()) {
                        composer.X(2131535433)
                        PremiumBanner.Content(null, ActivityAction(activity, 0), composer, 0)
                        composer.q(false)
                    } else {
                        composer.X(2131723789)
                        composer.q(false)
                    }
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, horizontalPadding))
                    val isKeepExifData: a1_2<*> = secondaryState
                    val keepExifData = isKeepExifData.value as Boolean
                    val appSharePreference = thirdRef as SettingsPrefs
                    val isDontShowAgain = tertiaryState
                    val isKeepExifDataDialogVisible = extraState
                    val onKeepExifDataToggle =
                        PreferenceAction(appSharePreference, isDontShowAgain, isKeepExifData, isKeepExifDataDialogVisible, 0)
                    val scope = scopeRef as x_2
                    val context = targetRef as Context
                    SettingsOptions.Content(
                        null,
                        keepExifData,
                        onKeepExifDataToggle,
                        PairAction(2, scope, context),
                        ActivityAction(activity, 1),
                        ContextAction(context, 0),
                        PairAction(3, activity, context),
                        ContextAction(context, 1),
                        composer,
                        0,
                    )
                    composer.q(true)
                    if (isKeepExifDataDialogVisible.value as Boolean) {
                        val dontShowAgain = isDontShowAgain.value as Boolean
                        composer.X(-1842270400)
                        // N() returns what was stored in this slot. The empty marker means first
                        // composition, so the toggle is created once and the same instance is
                        // reused on later passes.
                        var toggleAction = composer.N()
                        val empty: X_2 = J0.m_2.a
                        if (toggleAction == empty) {
                            toggleAction = StateAction(isDontShowAgain, 0)
                            composer.h0(toggleAction)
                        }
                        val onDontShowAgainToggle = toggleAction as () -> Unit
                        composer.q(false)
                        // Unlike the two remembered callbacks, the confirm action is rebuilt on
                        // every pass, so it always holds the current states.
                        val onConfirm = ActionLambda(
                            appSharePreference,
                            isKeepExifData,
                            isKeepExifDataDialogVisible,
                            isDontShowAgain,
                            0,
                        )
                        composer.X(-1842274824)
                        // Same remember pattern as the toggle above, in its own group.
                        var dismissAction = composer.N()
                        if (dismissAction == empty) {
                            dismissAction = StateAction(isKeepExifDataDialogVisible, 1)
                            composer.h0(dismissAction)
                        }
                        val onDismiss = dismissAction as () -> Unit
                        composer.q(false)
                        KeepExifDataDialog.Show(
                            null,
                            dontShowAgain,
                            onDontShowAgainToggle,
                            onConfirm,
                            onDismiss,
                            composer,
                            24960,
                        )
                    }
                }
            }
            1 -> {
                val paddingValues = paddingArg as L_2
                val composer = composerArg as q_2
                val changed = (changedArg as Number).toInt()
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
                    // In kind 1 the long state passed second comes from secondRef. The converter
                    // branch takes it from firstRef instead, so these casts must follow the
                    // constructor's argument order.
                    val primary = primaryState as d0_2<*>
                    val first = firstRef as d0_2<*>
                    val third = thirdRef as d0_2<*>
                    val secondLong = secondRef as j0_2
                    val extraLong = extraState as j0_2
                    val secondary = secondaryState
                    val tertiary = tertiaryState
                    val viewModel = scopeRef as EditorViewModel
                    val navController = targetRef as C_2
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
                    // Here firstRef holds the long state, the reverse of kind 1.
                    val firstLong = firstRef as j0_2
                    val extraLong = extraState as j0_2
                    val secondary = secondaryState
                    val tertiary = tertiaryState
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
