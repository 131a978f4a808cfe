/*
 * Draws the compressor result screen. setupMainScreen reads the input, output, message and
 * purchase flows and creates a set of flag states. It hands them to G0.i0_2.a through
 * ScaffoldSlot, MainBottomBar and ScreenContent, and to MainBackHandler. It then draws each dialog
 * whose flag is true. The same flag object is shared by the code that raises a dialog and by the
 * dialog itself; for example, showExitDialog goes to MainBottomBar, MainBackHandler and the exit
 * dialog. Each state is read with composer.N and, when that returns J0.m_2.a, is built anew and
 * passed to composer.h0, so later passes reuse the stored object.
 */
package app.compress

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.billing.BillingManager
import app.settings.prefs.SettingsPrefs
import app.ads2.AdManager
import managers.DailyLimitManager
import managers.InAppReviewManager
import app.home.HomeViewModel
import app.message.MessageViewModel
import app.message.state.MessageState
import app.message.ui.MessageDismissAction
import app.screens.DismissStateAction
import app.screens.ScreenContent
import app.main.MessageChangedEffect
import app.main.NativeAdLoadEffect
import app.main.MainBottomBar
import app.main.MainBackHandler
import app.compare.DialogConfirmAction
import app.compare.RatingDismissAction
import app.compare.RatingRequestAction
import app.main.MainScreenRestart
import app.navigation.NavigateAndDismiss
import app.scaffold.ScaffoldSlot

// App composable moved verbatim from app/ui/compose/UiHelpers.kt: the compressor result screen
// (route COMPRESSOR_RESULT; its caller app/compare/ResultScreenContent.kt).
// The functions here call @Composable library functions with a hand-passed Composer (which the Compose compiler
// rejects) and need app classes nobody has written yet, so this file stays out of the build for
// the screen helpers of the next wave.
object CompressResultUi {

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
        // The context is cast to Activity only when it is one; otherwise activity is null, and
        // that null reaches MainBottomBar, NativeAdLoadEffect and RatingRequestAction.
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        val activity = if (context is Activity) context else null
        val rememberedScope = composer.N()
        val empty = J0.m_2.a
        // The stored holder is cast to J0.z, and its field a is the scope later cast to M9.c_2 for
        // MainBottomBar, so the slot must keep holding a J0.z.
        val coroutineScope = ((if (rememberedScope === empty) {
            com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
        } else {
            rememberedScope
        }) as J0.z).a
        // These states are read again by ScreenContent, and outputImagesState also by
        // MainBottomBar, so all three see the same flows.
        val inputImagesState = a.a_2.T(viewModel.inputImages, composer)
        val outputImagesState = a.a_2.T(viewModel.outputImages, composer)
        // The group opened here is closed by q(false) after the last flag is built.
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
            // isExpanded is the only flag in this block that starts true; every other dialog and
            // sheet flag starts false.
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
        // purchasedState is passed only to ScreenContent in this method.
        val purchasedState = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.purchased), composer)
        composer.X(-1467763552)
        var rememberedAd = composer.N()
        if (rememberedAd === empty) {
            // The ad state starts null; NativeAdLoadEffect and ScreenContent receive the same
            // object, so a value set by one is read by the other.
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
        // showRatingThanks is given to RatingDismissAction and to the thanks dialog's own dismiss
        // action, not to the rating request.
        val showRatingThanks = rememberedThanks as J0.d0_2
        composer.q(false)
        // message is read once here and used as the effect key below.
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
        // Unlike the ad effect, this effect is keyed on the current MessageState value, so a new
        // message value brings a new effect run.
        J0.d_2.f(composer, message, messageEffect)
        // This effect is keyed on a constant, so the native ad load starts once and
        // recomposition does not restart it.
        J0.d_2.f(composer, j9.A_2.a, NativeAdLoadEffect(activity, adManager, nativeAdState, null))
        // The call gets a fixed set of flag bits, plus only the lowest three bits of changed (mask
        // 0xe).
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
        // The back handler is given bottomSheetVisible and showExitDialog, the same flag that the
        // exit dialog checks further down.
        G.h_2.b(false, MainBackHandler(navController, bottomSheetVisible, showExitDialog, 0), composer, 0, 1)
        // This group covers the error, clear, exit, message and rating dialogs and is closed by
        // q(false) just before the thanks dialog.
        composer.X(-1467412006)
        // Each dialog renders only while its flag is true. Its dismiss action is remembered
        // once and built from that same flag.
        if (showErrorDialog.value as Boolean) {
            // The error text is looked up by resource id on every pass while the flag is true.
            val errorText = u8.f_2.f(2131886496, composer)
            composer.X(-1467405699)
            var rememberedDismiss = composer.N()
            if (rememberedDismiss === empty) {
                // Each DismissStateAction gets its own flag and a different tag from 15 to 19, so
                // no two dialogs share a dismiss object.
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
            // The clear and exit dialogs both use B.e_2.l. They differ only in their flag and in
            // the tags given to their actions: 1 and 2 here, 0 and 1 for the exit dialog.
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
            // The message dialog keeps no stored dismiss action. A MessageDismissAction is built
            // on every pass, and the text is read from the latest MessageState.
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
            // RatingDismissAction gets both showRating and showRatingThanks. RatingRequestAction
            // gets the possibly null activity and ratingManager.
            w4.a_2.j(
                48, 1, composer, null, onDismiss,
                RatingDismissAction(appSharePreference, showRatingThanks, showRating, 0),
                RatingRequestAction(activity, appSharePreference, showRating, ratingManager, 0)
            )
        }
        composer.q(false)
        // The thanks dialog sits outside the closed group and is checked on every pass.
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
        // When u returns a scope, its d field gets a MainScreenRestart with every argument and
        // changed; when u returns null, nothing is attached.
        val scope = composer.u()
        if (scope != null) {
            scope.d = MainScreenRestart(
                companion, navController, viewModel, messageViewModel, adManager, billingManager,
                appSharePreference, ratingManager, dailyLimitManager, changed, 0
            )
        }
    }
}
