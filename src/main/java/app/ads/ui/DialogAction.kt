/*
 * Builds the callback a dialog runs to start a rewarded ad: when invoked it hands the current
 * activity to AdManager.showRewardedAd together with a ConverterDialogAction built from the two
 * dialog states, the view model and the option state, plus a ShowPermissionLambda for the same
 * activity. kind picks which concrete type the shared viewModel is cast to and which numbers go to
 * the two callbacks. While activity is null the callback does nothing.
 */
package app.ads.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.l0_2
import app.ads2.AdManager
import app.album.CompressViewModel
import app.conversion.ConverterViewModel
import app.converter.ui.ConverterDialogAction
import app.ads.ui.ShowPermissionLambda
import functions.Function0
import state.MutableStateHolder
import state.StateHolder

class DialogAction(
    // 0 handles the compress screen, any other value the converter screen
    val kind: Int,
    val isUnlockFeatureDialogVisible: MutableStateHolder,
    val isProcessingDialogVisible: MutableStateHolder,
    optionState: MutableStateHolder,
    val activity: Activity?,
    val context: Context,
    val viewModel: l0_2,
    val adManager: AdManager,

    ) : Function0<Unit> {
    // Compress slider value or current converter extension type, depending on kind
    val optionState: StateHolder = optionState

    override fun invoke() {
        activity?.let { activityNotNull ->
            if (kind == 0) {
                // For kind 0 viewModel must really be a CompressViewModel and optionState a
                // MutableStateHolder, otherwise the casts throw ClassCastException before any ad
                // is requested.
                adManager.showRewardedAd(
                    activityNotNull,
                    ConverterDialogAction(
                        viewModel as CompressViewModel,
                        context,
                        isUnlockFeatureDialogVisible,
                        isProcessingDialogVisible,
                        optionState as MutableStateHolder,
                        1
                    ),
                    ShowPermissionLambda(activityNotNull, 4)
                )
            } else {
                // Every nonzero kind casts viewModel to ConverterViewModel, so a CompressViewModel
                // passed with kind 1 fails here.
                adManager.showRewardedAd(
                    activityNotNull,
                    ConverterDialogAction(
                        viewModel as ConverterViewModel,
                        context,
                        isUnlockFeatureDialogVisible,
                        isProcessingDialogVisible,
                        optionState as MutableStateHolder,
                        4
                    ),
                    ShowPermissionLambda(activityNotNull, 6)
                )
            }
        }
    }
}
