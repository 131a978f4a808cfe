/*
 * CompressResultScreen reads the current ImageData from viewModel.k_2, derives a metadata map from
 * its display name and a rating from its size against the ORIGINAL_SIZE entry, and passes these,
 * with the scroll state, the premium flag and the ad holder, into three content lambdas given to
 * G0.i0_2.a. Two holders persist across recompositions: a Boolean that starts false and gates a
 * confirmation dialog, and a nullable ad holder that J0.d_2.f receives, with j9.A_2.a, through
 * m8.b_2 together with the activity and adManager. The dialog is drawn after the main layout, and
 * only while that Boolean is true.
 */
package gallery

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.misalio.imageconverter.data.dto.ImageData

/**
 * App composables moved verbatim out of w4/ComposeHelpers.kt (results gallery: detail screen of one compressed image).
 * They need screen classes no one has written yet, so this file stays out of the build.
 */
object GalleryComposables {
        @JvmStatic
        fun CompressResultScreen(
            modifier: V0.p_2?,
            navController: d3.C_2,
            viewModel: k8.m_2,
            actions: y8.r_2,
            adManager: z7.n_2,
            billingManager: A7.i_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(628262797)
            val companion = V0.m_2.c
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val activity = context as? Activity
            val scrollState = B.e_2.K(composer)
            val imageState = a.a_2.T(viewModel.k_2, composer)
            composer.X(339353441)
            var dialogHolder = composer.N()
            val empty = J0.m_2.a
            val policy = J0.X_2.f
            // The holder is created and stored with h0 only when N returns the J0.m_2.a sentinel,
            // so later recompositions get back the same object and the dialog flag survives them.
            if (dialogHolder === empty) {
                dialogHolder = J0.d_2.S(false, policy)
                composer.h0(dialogHolder)
            }
            val showConfirmDialog = dialogHolder as J0.d0_2
            composer.q(false)
            val displayName = (imageState.value as ImageData).displayName
            val metadata = F8.g_2.f(displayName) as Map<*, *>
            val originalSizeText = metadata["ORIGINAL_SIZE"] as String?
            val parsedSize: Long? = if (originalSizeText != null) F9.n_2.u0(originalSizeText) else null
            // A missing ORIGINAL_SIZE entry, or a null from u0, leaves originalSize at 0.
            val originalSize = parsedSize ?: 0L
            // The compressed size as a fraction of the original, scaled to 5 and rounded up:
            // 450000 of 1000000 bytes gives 2.25 and a rating of 3, while 400000 gives exactly 2.
            // With originalSize 0 the Double division gives Infinity, whose toInt is
            // Int.MAX_VALUE, or NaN for a zero size, whose toInt is 0.
            val rating = Math.ceil((imageState.value as ImageData).size * 5.0 / originalSize).toInt()
            val isPremium = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.j), composer)
            composer.X(339370507)
            var adHolder = composer.N()
            if (adHolder === empty) {
                adHolder = J0.d_2.S(null, policy)
                composer.h0(adHolder)
            }
            val nativeAd = adHolder as J0.d0_2
            composer.q(false)
            J0.d_2.f(composer, j9.A_2.a, m8.b_2(activity, adManager, nativeAd, null))
            G0.i0_2.a(
                companion,
                R0.f_2.b(-1439755951, m8.c_2(0, isPremium, navController), composer),
                R0.f_2.b(723546258, m8.d_2(showConfirmDialog, actions, context, imageState, 0), composer),
                null,
                null,
                0,
                0L,
                0L,
                null,
                R0.f_2.b(-1052107300, m8.e_2(scrollState, nativeAd, metadata, rating, imageState, isPremium), composer),
                composer,
                (changed and 0xe) or 0x300001b0,
                504
            )
            // Both lambdas get showConfirmDialog; the dismiss one is remembered like the holders
            // above, while m8.a_2 is built anew on each pass from the view model, context and
            // navController.
            if (showConfirmDialog.value as Boolean) {
                val title = u8.f_2.f(2131886360, composer)
                composer.X(339486243)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = h8.h_2(showConfirmDialog, 9)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                R.e_2.c(
                    null, title, onDismiss,
                    m8.a_2(viewModel, context, navController, showConfirmDialog, imageState, 0),
                    composer, 384
                )
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = k8.a_2(companion, navController, viewModel, actions, adManager, billingManager, changed, 1)
            }
        }
}
