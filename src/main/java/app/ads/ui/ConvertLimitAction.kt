/*
 * Handles a compress tap. Locked users with the remote daily limit on spend one "compress" use;
 * when that is refused they are sent to the store screen or to an unlock dialog. Everyone else,
 * and anyone the limit lets through, gets an interstitial ad when an Activity is available. That
 * ad is handed a kind-3 CompressDialogAction as its callback, and the tap is tracked. Compose
 * MutableState flags passed in from the screen carry state between taps. zennoToShownState limits
 * the store launch to once unless alwaysShowZennoTo is set.
 */
package app.ads.ui

import app.ads2.AdManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.misalio.imageconverter.data.tracking.TapCompress
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import managers.DailyLimitManager
import app.navigation.AppNavigator
import config.AppRemoteParams
import app.premium.isPremium
import app.album.CompressViewModel

class ConvertLimitAction(
   private val dailyLimitManager: DailyLimitManager,
   private val context: Context,
   private val storeLauncher: ActivityResultLauncher<Intent>,
   private val payload: Activity?,
   private val isPurchasedState: MutableState<Boolean>,
   private val zennoToShownState: MutableState<Boolean>,
   private val unlockDialogState: MutableState<Boolean>,
   private val adManager: AdManager,
   private val viewModel: CompressViewModel,
   private val processingDialogState: MutableState<Boolean>,
   private val compressSliderState: MutableState<Float>,
) : () -> Unit {

   override operator fun invoke() {
      val isUnlocked = this.isPurchasedState.value || isPremium()
      val isLimitEnabled = AppRemoteParams.dailyLimitEnabled.value as Boolean
      // Counted only for locked users with the limit on, against compress's own quota; past it,
      // tryConsume logs daily_limit_reached.
      val isLimitReached = !isUnlocked && isLimitEnabled && !this.dailyLimitManager.tryConsume("compress")

      // The first two checks are already required by isLimitReached, so this branch runs exactly
      // when tryConsume refused a locked user.
      if (!isUnlocked && isLimitEnabled && isLimitReached) {
         val alwaysShowZennoTo = AppRemoteParams.alwaysShowZennoTo
         // The direct store is shown once per limit unless configured to show every time
         if (!(alwaysShowZennoTo.value as Boolean) && this.zennoToShownState.value) {
            this.unlockDialogState.value = true
         } else {
            // Example with alwaysShowZennoTo false: the first refused tap sets the flag and opens
            // the store, and the next refused tap goes to the unlock dialog instead.
            if (!(alwaysShowZennoTo.value as Boolean)) {
               this.zennoToShownState.value = true
            }
            val intent = Intent(this.context, ZennoToActivity::class.java)
            // The launcher's result is handled by whoever registered storeLauncher, not here.
            intent.putExtra("ARG_DS_TYPE", "IN_APP")
            this.storeLauncher.launch(intent)
         }
      } else {
         val activity = this.payload
         // Without an Activity no ad is shown and this class starts no compression, but the tap is
         // still tracked below.
         if (activity != null) {
            this.adManager.showInterstitialAd(
               activity,
               CompressDialogAction(this.viewModel, this.context, this.processingDialogState, this.compressSliderState, 3),
            )
         }
         AppNavigator.trackEvent(TapCompress())
      }
   }
}
