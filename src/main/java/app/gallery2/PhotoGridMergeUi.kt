/*
 * Builds the photo-grid merge screen on a hand-passed composer. It reads the images from the view
 * model, sums their sizes, and keeps four values across passes: a placeholder drawable chosen by
 * image count, a CaptureController, a dialog flag and a native-ad holder. Those values and the
 * purchase state feed two effects and the top-bar, bottom-bar and content slots of one scaffold
 * call. A dialog appears while the flag is true, and the last step stores a PickerRestart built
 * from the same arguments.
 */
package app.gallery2

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import app.billing.BillingManager
import app.ads2.AdManager
import app.images.ImagesViewModel
import app.premium.PremiumStatus
import app.capture.CaptureController
import app.navigation.NavigateAndDismiss
import app.navigation.ImagesTopBar
import app.scaffold.ScaffoldSlot
import app.dialogs.PickerContent
import app.picker.actions.HideDialogAction
import app.picker.PickerRestart
import app.picker.BitmapCapturedEffect
import app.picker.PickerNativeAdEffect

// App composable moved verbatim from app/ui/compose/UiHelpers.kt: the photo-grid merge screen
// (template picked from the image count, captured to a bitmap and saved).
// The functions here call @Composable library functions with a hand-passed Composer (which the Compose compiler
// rejects) and need app classes nobody has written yet, so this file stays out of the build for
// the screen helpers of the next wave.
object PhotoGridMergeUi {

    @JvmStatic
    fun showImagePickerScreen(
        changed: Int,
        billingManager: BillingManager,
        composer: J0.q_2,
        modifier: V0.p_2,
        navController: d3.C_2,
        viewModel: ImagesViewModel,
        adManager: AdManager
    ) {
        composer.Z(-96325381)
        val companion = V0.m_2.c
        val localContext = composer.l(AndroidCompositionLocals_androidKt.b)
        // Any context that is not an Activity gives null here, and that null is what the top bar,
        // bottom bar and ad effect receive.
        val activity = if (localContext is Activity) localContext else null
        val imagesState = a.a_2.T(viewModel.images, composer)
        // totalSize adds up each image's size. Sizes 1000 and 2500 give 3500, and an empty list
        // gives 0.
        var totalSize = 0L
        @Suppress("UNCHECKED_CAST")
        for (data in imagesState.value as Iterable<ImageData>) {
            totalSize += data.size
        }
        composer.X(1235205855)
        var rememberedIcon = composer.N()
        val empty = J0.m_2.a
        // Each remembered value follows one shape: the stored slot is compared with J0.m_2.a, and
        // only on a match is a new object made and passed to composer.h0, so later passes reuse
        // the first one.
        if (rememberedIcon === empty) {
            // placeholder drawable depends on how many images are shown
            val iconRes = when ((imagesState.value as List<*>).size) {
                3 -> 2131165472
                4 -> 2131165474
                5 -> 2131165476
                6 -> 2131165477
                else -> 2131165470
            }
            rememberedIcon = J0.d_2.Q(iconRes)
            composer.h0(rememberedIcon)
        }
        val iconState = rememberedIcon as J0.i0_2
        composer.q(false)
        composer.Y(373827922)
        composer.Y(-492369756)
        var rememberedCapture = composer.N()
        if (rememberedCapture === empty) {
            rememberedCapture = CaptureController(20L)
            composer.h0(rememberedCapture)
        }
        composer.q(false)
        val captureController = rememberedCapture as CaptureController
        var rememberedDialog = M6.e_2.c(composer, false, 1235211405)
        val policy = J0.X_2.f
        if (rememberedDialog === empty) {
            rememberedDialog = J0.d_2.S(false, policy)
            composer.h0(rememberedDialog)
        }
        val showDialog = rememberedDialog as J0.d0_2
        composer.q(false)
        val purchasedState = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.purchased), composer)
        composer.X(1235217271)
        var rememberedAd = composer.N()
        if (rememberedAd === empty) {
            rememberedAd = J0.d_2.S(null, policy)
            composer.h0(rememberedAd)
        }
        val nativeAdState = rememberedAd as J0.d0_2
        composer.q(false)
        // Before any capture bitmapState is null, so the value passed with BitmapCapturedEffect is
        // null too. After a capture it is the bitmap wrapped by c1.g_2.
        val bitmap = captureController.bitmapState.value as Bitmap?
        J0.d_2.f(
            composer,
            if (bitmap != null) c1.g_2(bitmap) else null,
            BitmapCapturedEffect(captureController, viewModel, null)
        )
        J0.d_2.f(composer, j9.A_2.a, PickerNativeAdEffect(activity, adManager, nativeAdState, null))
        val topBar = R0.f_2.b(
            1900218551,
            ImagesTopBar(imagesState, totalSize, purchasedState, showDialog, activity, 2),
            composer
        )
        val bottomBar = R0.f_2.b(
            -371249194,
            ScaffoldSlot(imagesState, iconState, navController, activity, adManager, captureController, 3),
            composer
        )
        // The flags keep only the 0xe bits of changed and add 0x300001b0. For example, changed 0x7
        // gives 0x6, so 0x300001b6 is passed.
        G0.i0_2.a(
            companion, topBar, bottomBar, null, null, 0, 0L, 0L, null,
            R0.f_2.b(
                827001420,
                PickerContent(captureController, nativeAdState, imagesState, iconState, purchasedState, 4),
                composer
            ),
            composer, (changed and 0xe) or 0x300001b0, 504
        )
        if (showDialog.value as Boolean) {
            val dialogText = u8.f_2.f(2131886362, composer)
            composer.X(1235320684)
            var rememberedDismiss = composer.N()
            if (rememberedDismiss === empty) {
                rememberedDismiss = HideDialogAction(showDialog, 18)
                composer.h0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as w9.a_2<*>
            composer.q(false)
            // The fifth argument is true when purchasedState holds true or
            // PremiumStatus.isActive() returns true. The native ad passed may still be null if
            // none has been stored.
            N3.f_2.a(
                null, dialogText, onDismiss, NavigateAndDismiss(6, showDialog, navController),
                (purchasedState.value as Boolean) || PremiumStatus.isActive(),
                nativeAdState.value as NativeAd?, composer, 262528, 1
            )
        }
        // When composer.u() gives null, no PickerRestart is stored. Otherwise it gets companion,
        // navController, viewModel, billingManager, adManager and changed.
        val scope = composer.u()
        if (scope != null) {
            scope.d = PickerRestart(companion, navController, viewModel, billingManager, adManager, changed)
        }
    }
}
