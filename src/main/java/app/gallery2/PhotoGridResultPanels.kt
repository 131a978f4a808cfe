/*
 * Builds the photo-grid result screen on a hand-passed composer. It reads the view model's uiState
 * and items and keeps several values across passes: a title made from the item count, the text
 * being edited, flags for selection mode and four dialogs, and an ad holder. These states are
 * shared by the top-bar, bottom-bar and content slots of one scaffold call, and by the text,
 * message, confirm and back dialogs that follow, each shown only while its flag is true. The final
 * step stores a MainScreenRestart built from the same arguments.
 */
package app.gallery2

import E0.k
import G0.i0_2
import J0.X_2
import J0.d0_2
import J0.q_2
import J0.z
import V0.m_2
import V0.p_2
import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.f0_2
import app.ads2.AdManager
import app.billing.BillingManager
import app.gallery2.GalleryViewModel
import app.compare.BackPressAction
import app.ui.confirm.ConfirmTextAction
import app.ui.navigation.DismissNavigateAction
import app.ui.restart.MainScreenRestart
import app.ui.scaffold.BottomBarSlot
import app.ui.scaffold.ContentSlot
import app.ui.scaffold.TopBarSlot
import app.ui.state.StateAction
import com.arthenica.ffmpegkit.FFmpegKitConfig
import d3.C_2

// Photo-grid result screen (title with the item count, rename dialog, message, save-confirm and back dialogs),
// moved verbatim out of app/ui/main/LazyItemProvider.kt (the release merged it into that class). It calls
// @Composable functions with a hand-passed Composer and names app classes nobody has written yet, so this file
// stays out of the build until the screen is written (see the README). Its bare stringResource(id,
// composer) call meant LazyItemProvider's copy of androidx.compose.ui.res.stringResource.
public object PhotoGridResultPanels {
    @JvmStatic
    fun MainScreen(
        changed: Int,
        billingManager: BillingManager,
        composer: q_2,
        modifier: p_2,
        navController: C_2,
        viewModel: GalleryViewModel,
        adManager: AdManager
    ) {
        composer.Z(1309643604)
        val screenModifier = m_2.c
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        // A context that is not an Activity makes activity null, and MainScreenStartupEffect then
        // gets that null.
        val activity = context as? Activity
        val listState = B.e_2.K(composer)
        val cachedScope = composer.N()
        val empty = J0.m_2.a
        // When the stored slot equals J0.m_2.a, a new holder is built from J0.d_2.D(composer);
        // otherwise the stored one is reused. In both cases it is cast to z and read through its
        // field a.
        val coroutineScope = (
            (if (cachedScope == empty) com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer) else cachedScope) as z
        ).a
        val uiState = a.a_2.T(viewModel.uiState, composer)
        val items = a.a_2.T(viewModel.items, composer)
        composer.X(-720006574)
        var titleSlot = composer.N()
        val policy = X_2.f
        if (titleSlot == empty) {
            // The title is formatted with the item count once, when its slot is first filled. With
            // 5 items, 5 goes into string 2131886408, and later changes to items leave the title
            // as it was.
            titleSlot = J0.d_2.S(context.getString(2131886408, (items.value as List<*>).size), policy)
            composer.h0(titleSlot)
        }
        val title = titleSlot as d0_2
        // Each M6.e_2.c call takes false and a constant and returns the slot that is then compared
        // with J0.m_2.a. So every flag below starts false and is made only once.
        var showTextDialogSlot = M6.e_2.c(composer, false, -719999685)
        if (showTextDialogSlot == empty) {
            showTextDialogSlot = J0.d_2.S(false, policy)
            composer.h0(showTextDialogSlot)
        }
        val showTextDialog = showTextDialogSlot as d0_2
        var showMessageDialogSlot = M6.e_2.c(composer, false, -719997125)
        if (showMessageDialogSlot == empty) {
            showMessageDialogSlot = J0.d_2.S(false, policy)
            composer.h0(showMessageDialogSlot)
        }
        val showMessageDialog = showMessageDialogSlot as d0_2
        var dialogTextSlot = M6.e_2.c(composer, false, -719995266)
        if (dialogTextSlot == empty) {
            // The edit text starts as the title's value at first fill, so it begins as the
            // item-count title and does not follow later title changes.
            dialogTextSlot = J0.d_2.S(title.value as String, policy)
            composer.h0(dialogTextSlot)
        }
        val dialogText = dialogTextSlot as d0_2
        var selectionModeSlot = M6.e_2.c(composer, false, -719992997)
        if (selectionModeSlot == empty) {
            selectionModeSlot = J0.d_2.S(false, policy)
            composer.h0(selectionModeSlot)
        }
        val selectionMode = selectionModeSlot as d0_2
        var showConfirmDialogSlot = M6.e_2.c(composer, false, -719990533)
        if (showConfirmDialogSlot == empty) {
            showConfirmDialogSlot = J0.d_2.S(false, policy)
            composer.h0(showConfirmDialogSlot)
        }
        val showConfirmDialog = showConfirmDialogSlot as d0_2
        var showBackDialogSlot = M6.e_2.c(composer, false, -719988197)
        if (showBackDialogSlot == empty) {
            showBackDialogSlot = J0.d_2.S(false, policy)
            composer.h0(showBackDialogSlot)
        }
        val showBackDialog = showBackDialogSlot as d0_2
        var adStateSlot = M6.e_2.c(composer, false, -719986267)
        if (adStateSlot == empty) {
            adStateSlot = J0.d_2.S(null, policy)
            composer.h0(adStateSlot)
        }
        val adState = adStateSlot as d0_2
        composer.q(false)
        val purchaseState = a.a_2.R(f0_2.a(billingManager.purchaseFlow), composer)
        // Unit, the value passed with MainScreenStartupEffect, is the same on every pass.
        J0.d_2.f(composer, Unit, MainScreenStartupEffect(activity, adManager, adState, null))
        // The same title and uiState objects go to both BottomBarSlot and ContentSlot. ContentSlot
        // also holds showTextDialog and dialogText, which decide whether the text dialog below
        // shows and what it holds. The flags are built the same way as on the merge screen:
        // (changed and 0xe) or 0x300001b0.
        i0_2.a(
            screenModifier,
            R0.f_2.b(-652160488, TopBarSlot(navController, selectionMode, showConfirmDialog, 1), composer),
            R0.f_2.b(
                1556963993,
                BottomBarSlot(
                    title, uiState, showMessageDialog, selectionMode, coroutineScope as M9.c_2, context,
                    navController, viewModel
                ),
                composer
            ),
            null, null, 0, 0L, 0L, null,
            R0.f_2.b(
                -1127158685,
                ContentSlot(listState, uiState, adState, purchaseState, title, showTextDialog, dialogText),
                composer
            ),
            composer,
            (changed and 0xe) or 0x300001b0, 504
        )
        composer.X(-719852480)
        // While showTextDialog is true, the dialog gets the current dialogText, a TextStateUpdater
        // and two StateActions, each made once. It also gets a ConfirmTextAction holding context,
        // dialogText, title and showTextDialog, which is built anew each pass.
        if (showTextDialog.value as Boolean) {
            val text = dialogText.value as String
            composer.X(-719849751)
            var onValueChangeSlot = composer.N()
            if (onValueChangeSlot == empty) {
                onValueChangeSlot = TextStateUpdater(dialogText, 0)
                composer.h0(onValueChangeSlot)
            }
            val onValueChange = onValueChangeSlot as (String) -> Unit
            var onDismissSlot = M6.e_2.c(composer, false, -719847146)
            if (onDismissSlot == empty) {
                onDismissSlot = StateAction(showTextDialog, 21)
                composer.h0(onDismissSlot)
            }
            val onDismiss = onDismissSlot as () -> Unit
            var textActionSlot = M6.e_2.c(composer, false, -719827191)
            if (textActionSlot == empty) {
                textActionSlot = StateAction(dialogText, 22)
                composer.h0(textActionSlot)
            }
            val textAction = textActionSlot as () -> Unit
            composer.q(false)
            y9.a_2.q(
                null, text, onValueChange, onDismiss, textAction,
                ConfirmTextAction(context, dialogText, title, showTextDialog, 1), composer, 28032
            )
        }
        // Whether the message dialog shows is decided by what androidx.recyclerview.widget.c_2.g
        // returns for showMessageDialog, cast to Boolean.
        if (androidx.recyclerview.widget.c_2.g(composer, false, -719825055, showMessageDialog) as Boolean) {
            val message = stringResource(2131886496, composer)
            composer.X(-719819678)
            var onDismissSlot = composer.N()
            if (onDismissSlot == empty) {
                onDismissSlot = StateAction(showMessageDialog, 23)
                composer.h0(onDismissSlot)
            }
            val onDismiss = onDismissSlot as () -> Unit
            composer.q(false)
            F.n_2.i(null, message, onDismiss, composer, 384)
        }
        composer.q(false)
        // BackPressAction, given navController, selectionMode and showBackDialog, is passed on
        // every pass, whatever the dialog flags hold.
        G.h_2.b(false, BackPressAction(navController, selectionMode, showBackDialog, 6), composer, 0, 1)
        composer.X(-719810121)
        // The confirm and back dialogs use the same B.e_2.l call and ConfirmDialogAction. They
        // differ only in the flag passed, the last ConfirmDialogAction argument (0 here, 1 for
        // back) and the DismissNavigateAction number (7 here, 8 for back).
        if (showConfirmDialog.value as Boolean) {
            composer.X(-719807777)
            var onDismissSlot = composer.N()
            if (onDismissSlot == empty) {
                onDismissSlot = StateAction(showConfirmDialog, 24)
                composer.h0(onDismissSlot)
            }
            val onDismiss = onDismissSlot as () -> Unit
            composer.q(false)
            B.e_2.l(
                null, onDismiss,
                ConfirmDialogAction(navController, uiState, viewModel, context, showConfirmDialog, title, 0),
                DismissNavigateAction(7, showConfirmDialog, navController), composer, 48
            )
        }
        composer.q(false)
        // This check is independent of the confirm one, so if both flags are true, both dialog
        // calls run, confirm first.
        if (showBackDialog.value as Boolean) {
            composer.X(-719778085)
            var onDismissSlot = composer.N()
            if (onDismissSlot == empty) {
                onDismissSlot = StateAction(showBackDialog, 20)
                composer.h0(onDismissSlot)
            }
            val onDismiss = onDismissSlot as () -> Unit
            composer.q(false)
            B.e_2.l(
                null, onDismiss,
                ConfirmDialogAction(navController, uiState, viewModel, context, showBackDialog, title, 1),
                DismissNavigateAction(8, showBackDialog, navController), composer, 48
            )
        }
        // When composer.u() gives null, no restart is stored. Otherwise MainScreenRestart gets
        // screenModifier, navController, viewModel, adManager, billingManager and changed, in that
        // order.
        val scope = composer.u()
        if (scope != null) {
            scope.d = MainScreenRestart(screenModifier, navController, viewModel, adManager, billingManager, changed)
        }
    }
}
