package app.settings

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Ref
import app.billing.BillingManager
import app.settings.prefs.SettingsPrefs
import app.screens.ScreenContent
import app.screens.BillingInfoEffect
import app.screens.SettingsTopBar
import app.screens.SettingsScreenRestart

// App composable moved verbatim from app/ui/compose/UiHelpers.kt: the Compose settings screen (route
// SETTINGS; its callers app/ui/actions/CollectorAction.kt and ui/imagelist/ImageListContent.kt).
// The functions here call @Composable library functions with a hand-passed Composer (which the Compose compiler
// rejects) and need app classes nobody has written yet, so this file stays out of the build for
// the screen helpers of the next wave.
object SettingsScreenUi {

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
}
