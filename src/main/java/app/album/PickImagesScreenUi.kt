/*
 * Builds the image picker screen directly against a composer. It creates remembered slots once
 * each: the permission grant, the selected images, the selection mode and the settings-dialog
 * flag. It also collects the gallery view model's images, folders and selection, and draws a
 * container in the screen background colour whose body is PickerContent. A permission launcher and
 * two effects update the grant and the selection. The settings dialog is drawn only while its flag
 * is true, and a restart object holding the same arguments is stored last.
 */
package app.album

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.billing.BillingManager
import content.ContextAction
import content.NavigateAction
import gallery.GalleryViewModel
import permissions.PermissionResultCallback
import picker.PermissionEffect
import picker.PickerContent
import picker.PickerViewModel
import picker.SelectionEffect
import theme.AppColors
import widgets.PickImagesScreenRestart

// App composable moved verbatim from app/ui/UiHelpers.kt (image picker screen). It calls @Composable
// library functions with a hand-passed Composer and needs screen classes nobody has written yet,
// so this file stays out of the build for the picker screen's helper.
object PickImagesScreenUi {

    @JvmStatic
    fun PickImagesScreen(
        modifier: V0.p_2?, navController: d3.C_2, viewModel: PickerViewModel, galleryViewModel: GalleryViewModel,
        billingManager: BillingManager, composer: J0.q_2, changed: Int
    ) {
        composer.Z(166262006)
        // A null modifier falls back to V0.m_2.c, and this base is the one handed to the restart
        // object, so a rerun keeps the same fallback.
        val base = modifier ?: V0.m_2.c
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        composer.X(1182394767)
        var permissionValue = composer.N()
        val empty = J0.m_2.a
        val policy = J0.X_2.f
        if (permissionValue === empty) {
            // Permission state is seeded from the context once, when it is first remembered.
            permissionValue = J0.d_2.S(ia.d_2.K(context), policy)
            composer.h0(permissionValue)
        }
        val permissionGranted = permissionValue as J0.d0_2
        composer.q(false)
        val rememberedScope = composer.N()
        // The scope is built from the composer only when its slot still holds the empty sentinel.
        // Its field a is what the launcher callback and the content receive.
        val scope = ((if (rememberedScope === empty) com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
        else rememberedScope) as J0.z).a
        val images = a.a_2.T(galleryViewModel.images, composer)
        val folders = a.a_2.T(galleryViewModel.folders, composer)
        val selection = a.a_2.T(galleryViewModel.selection, composer)
        val imagesGridState = ia.l_2.J(composer)
        val foldersGridState = ia.l_2.J(composer)
        val premiumFlow = androidx.lifecycle.f0_2.a(billingManager.premiumState)
        val initialFalse = java.lang.Boolean.FALSE
        val premium = a.a_2.R(premiumFlow, composer)
        composer.X(1182416842)
        var selectedValue = composer.N()
        // The selected-images slot is seeded with k9.t_2.a and its value is later read as a List,
        // so the seed must be one.
        if (selectedValue === empty) {
            selectedValue = J0.d_2.S(k9.t_2.a, policy)
            composer.h0(selectedValue)
        }
        val selectedImages = selectedValue as J0.d0_2
        // The selection-mode and settings-dialog slots follow the same create-once pattern, and
        // both start as FALSE. The settings flag is handed to the permission callback and decides
        // whether the dialog is drawn.
        var selectionModeValue = M6.e_2.c(composer, false, 1182419269)
        if (selectionModeValue === empty) {
            selectionModeValue = J0.d_2.S(initialFalse, policy)
            composer.h0(selectionModeValue)
        }
        val selectionMode = selectionModeValue as J0.d0_2
        var settingsDialogValue = M6.e_2.c(composer, false, 1182422213)
        if (settingsDialogValue === empty) {
            settingsDialogValue = J0.d_2.S(initialFalse, policy)
            composer.h0(settingsDialogValue)
        }
        val showSettingsDialog = settingsDialogValue as J0.d0_2
        composer.q(false)
        val contract = androidx.fragment.app.V_2(2)
        // The launcher must exist before PermissionEffect is registered, because the effect is
        // built around it.
        val launcher = F.n_2.M(
            contract, PermissionResultCallback(scope, permissionGranted, galleryViewModel, context, showSettingsDialog, 2),
            composer, 8
        )
        J0.d_2.f(composer, j9.A_2.a, PermissionEffect(galleryViewModel, context, launcher, permissionGranted, null))
        val selected = selectedImages.value as List<*>
        composer.X(1182448784)
        var selectionEffect = composer.N()
        // SelectionEffect is created once and reused. It holds selectedImages and selectionMode
        // and is passed together with the current selected list.
        if (selectionEffect === empty) {
            selectionEffect = SelectionEffect(selectedImages, selectionMode, null)
            composer.h0(selectionEffect)
        }
        val onSelection = selectionEffect as w9.e_2
        composer.q(false)
        J0.d_2.f(composer, selected, onSelection)
        G0.i0_2.a(
            androidx.compose.foundation.a_2.b(base, AppColors.screenBackground, colorspace.J_2.a), null, null, null, null, 0, 0L, 0L,
            null,
            R0.f_2.b(
                -1552430331,
                PickerContent(
                    imagesGridState, foldersGridState, folders, premium, navController, scope, permissionGranted,
                    selectionMode, selectedImages, viewModel, context, images, galleryViewModel, selection
                ),
                composer
            ),
            composer, 805306368, 510
        )
        // One dialog action navigates with the nav controller, the other acts on the context.
        if (showSettingsDialog.value as Boolean) {
            pa.b_2.g(
                0, 1, composer, null, u8.f_2.f(2131886354, composer), NavigateAction(navController, 23),
                ContextAction(context, 5)
            )
        }
        val restartScope = composer.u()
        // When composer.u() returns null, nothing is stored. Otherwise the restart keeps every
        // argument, including the original changed value.
        if (restartScope != null) {
            restartScope.d = PickImagesScreenRestart(base, navController, viewModel, galleryViewModel, billingManager, changed, 4)
        }
    }
}
