/*
 * Handles the result of a launched activity and, on success, shows a rewarded interstitial ad that
 * leads to an export. A result code other than RESULT_OK does nothing; with RESULT_OK and
 * AppFlags.featureUnlocked false it only shows the unlock dialog, and with the flag true it passes
 * MainActivity to AdManager.showRewardedInterstitialAd with two export actions that differ only in
 * their last argument, 1 and 2. kind picks the compress or converter types for the view model,
 * option state and export actions.
 */
package app.ads.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.l0_2
import app.ads2.AdManager
import app.album.CompressViewModel
import app.conversion.ConverterViewModel
import app.converter.export.ConverterExportAction
import app.flags.AppFlags
import com.misalio.imageconverter.ui.main.MainActivity
import functions.Consumer
import results.LaunchResult
import state.MutableStateHolder
import state.StateHolder

class ResultAdAction(
    // 0 handles the compress screen, any other value the converter screen
    val kind: Int,
    val isUnlockFeatureDialogVisible: MutableStateHolder,
    val isProcessingDialogVisible: MutableStateHolder,
    optionState: MutableStateHolder,
    val activity: Activity?,
    val context: Context,
    val viewModel: l0_2,
    val adManager: AdManager,

    ) : Consumer {
    // Compress slider value or current converter extension type, depending on kind
    val optionState: StateHolder = optionState

    override fun invoke(activityResult: Any?): Any? {
        // The argument must be a LaunchResult; null or any other type throws at this cast.
        val result = activityResult as LaunchResult
        if (result.resultCode == Activity.RESULT_OK) {
            // featureUnlocked.current must hold a Boolean, otherwise this cast throws.
            if (!(AppFlags.featureUnlocked.current as Boolean)) {
                isUnlockFeatureDialogVisible.value = true
            } else {
                // Here activity must be a MainActivity; a null or any other Activity throws at the
                // cast.
                val mainActivity = activity as MainActivity
                // Kind 0 needs a CompressViewModel, any other kind a ConverterViewModel; a
                // mismatched pair throws ClassCastException.
                if (kind == 0) {
                    val compressSliderValue = optionState as MutableStateHolder
                    val compressViewModel = viewModel as CompressViewModel
                    adManager.showRewardedInterstitialAd(
                        mainActivity,
                        CompressExportAction(compressViewModel, context, isProcessingDialogVisible, compressSliderValue, 1),
                        CompressExportAction(compressViewModel, context, isProcessingDialogVisible, compressSliderValue, 2)
                    )
                } else {
                    val currentConverterExtensionType = optionState as MutableStateHolder
                    val converterViewModel = viewModel as ConverterViewModel
                    adManager.showRewardedInterstitialAd(
                        mainActivity,
                        ConverterExportAction(converterViewModel, context, isProcessingDialogVisible, currentConverterExtensionType, 1),
                        ConverterExportAction(converterViewModel, context, isProcessingDialogVisible, currentConverterExtensionType, 2)
                    )
                }
            }
        }
        // Unit is returned for every handled result, whether or not an ad was shown.
        return Unit
    }
}
