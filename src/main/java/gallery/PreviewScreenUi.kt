/*
 * Composes the preview screen from the view model's images. It keeps three remembered slots: a
 * busy flag, a discard-dialog flag and a holder for a native ad. It passes the holder to
 * AdLoadEffect through J0.d_2.f, and hands top bar, bottom bar and body lambdas to G0.i0_2.a.
 * While the discard flag is true it adds a dialog whose dismiss runs HideAction and whose confirm
 * runs DiscardAction. It ends by registering a PreviewScreenRestart built from the same arguments.
 */
package gallery

import app.ads2.AdManager
import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.billing.BillingManager
import dialogs.HideAction
import gallery.GalleryViewModel
import preview.PreviewContent
import previewmodel.PreviewScreenRestart
import previewmodel.PreviewViewModel
import previewscreen.AdLoadEffect
import previewscreen.DiscardAction
import previewscreen.PreviewBottomBar
import previewscreen.PreviewTopBar
import app.ui.UiHelpersInternals.rememberScrollState

// App composable moved verbatim from app/ui/UiHelpers.kt (preview screen with the discard dialog).
// It calls @Composable library functions with a hand-passed Composer and needs screen classes
// nobody has written yet, so this file stays out of the build for the results gallery's helper.
object PreviewScreenUi {

    @JvmStatic
    fun PreviewScreen(
        modifier: V0.p_2?, navController: d3.C_2, viewModel: PreviewViewModel, galleryViewModel: GalleryViewModel,
        adManager: AdManager, billingManager: BillingManager, composer: J0.q_2, changed: Int
    ) {
        composer.Z(335396483)
        // A null modifier is replaced here, and base, not modifier, is what the restart lambda
        // receives.
        val base = modifier ?: V0.m_2.c
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        // Null when the context is not an Activity, and passed on as is.
        val activity = if (context is Activity) context else null
        val scrollState = rememberScrollState(composer)
        val images = a.a_2.T(viewModel.images, composer)
        // Reads the same viewModel.images a second time, giving a separate state object that
        // PreviewContent takes alongside images.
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
        // This slot's value comes from M6.e_2.c with its own key instead of composer.N(), and a
        // single composer.q(false) follows both slots.
        var discardValue = M6.e_2.c(composer, false, -260544714)
        if (discardValue === empty) {
            discardValue = J0.d_2.S(false, policy)
            composer.h0(discardValue)
        }
        val showDiscardDialog = discardValue as J0.d0_2
        composer.q(false)
        // The premium state feeds both the top bar and the body.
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
        // This function only creates the flag as false; the same object is also handed to
        // PreviewBottomBar, HideAction and DiscardAction.
        if (showDiscardDialog.value as Boolean) {
            val discardMessage = u8.f_2.f(2131886360, composer)
            composer.X(-260455976)
            var hideDiscard = composer.N()
            if (hideDiscard === empty) {
                // Stored only while the slot is empty, so later compositions reuse the same
                // HideAction instance.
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
}
