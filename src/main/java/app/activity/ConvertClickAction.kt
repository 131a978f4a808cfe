/*
 * Handles a convert tap. Free users with the remote daily limit on must use up one "convert" use,
 * and when none is left, the store activity or an unlock dialog opens instead. Otherwise an
 * interstitial ad is shown with ConvertLaunchAction as its follow-up, which opens the processing
 * dialog and starts conversion, and tracking events are posted.
 */
package app.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ads2.AdManager
import app.conversion.ConverterViewModel
import com.misalio.imageconverter.data.dto.ImageData
import com.misalio.imageconverter.data.tracking.BatchConvert
import com.misalio.imageconverter.data.tracking.ConvertFormat
import com.misalio.imageconverter.data.tracking.TapConvert
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import app.model.ConverterSettings
import androidx.activity.result.ActivityResultLauncher
import managers.DailyLimitManager
import app.premium.isPremium
import config.AppRemoteParams
import androidx.compose.runtime.MutableState
import app.navigation.AppNavigator

class ConvertClickAction(
    private val dailyLimitManager: DailyLimitManager,
    private val context: Context,
    private val startZennoToLauncher: ActivityResultLauncher<Intent>,
    private val activity: Activity?,
    private val selectedImages: MutableState<List<ImageData>>,
    private val isPurchased: MutableState<Boolean>,
    private val isZennoToShowedWhenReachingLimit: MutableState<Boolean>,
    private val isUnlockFeatureDialogVisible: MutableState<Boolean>,
    private val adManager: AdManager,
    private val viewModel: ConverterViewModel,
    private val isProcessingDialogVisible: MutableState<Boolean>,
    private val currentConverterExtensionType: MutableState<ConverterSettings>
) : () -> Unit {
    override fun invoke() {
        val isPurchased = this.isPurchased.value || isPremium()
        // Holds the remote dailyLimitEnabled flag, cast to Boolean, so a non-Boolean parameter
        // value throws here.
        val isAnyLimitReached = AppRemoteParams.dailyLimitEnabled.value as Boolean
        // Counted only for free users with the limit on; tryConsume is true when nothing could be
        // consumed.
        val tryConsume = !isPurchased && isAnyLimitReached && !dailyLimitManager.tryConsume("convert")

        // True only for a free user with the limit on whose
        // dailyLimitManager.tryConsume("convert") returned false. Purchased or premium users never
        // reach tryConsume, because && stops early.
        if (tryConsume) {
            // The unlock dialog replaces the store only after the store was already shown once
            if(AppRemoteParams.slot.value as Boolean || !isZennoToShowedWhenReachingLimit.value){
                 // With slot off, the first store launch is recorded, so the next limit hit takes
                 // the else branch. With slot on, the flag is left alone and the store opens every
                 // time.
                 if(!(AppRemoteParams.slot.value as Boolean)){
                     isZennoToShowedWhenReachingLimit.value = true
                 }
                 val intent = Intent(context, ZennoToActivity::class.java)
                 // The store activity receives ARG_DS_TYPE set to IN_APP.
                 intent.putExtra("ARG_DS_TYPE", "IN_APP")
                 startZennoToLauncher.launch(intent)
            }else{
                isUnlockFeatureDialogVisible.value = true
            }
        } else {
            activity?.let {
                // Kind 3 falls to ConvertLaunchAction's else branch. With a null activity no ad or
                // launch action is handed off, while the events below are still posted.
                adManager.showInterstitialAd(it, ConvertLaunchAction(3, viewModel, context, isProcessingDialogVisible, currentConverterExtensionType))
            }

            AppNavigator.post(TapConvert())
            AppNavigator.post(ConvertFormat(currentConverterExtensionType.value))
            // Two or more images add BatchConvert, so a tap with two images posts three events.
            if (selectedImages.value.size > 1) {
                AppNavigator.post(BatchConvert())
            }
        }
    }
}
