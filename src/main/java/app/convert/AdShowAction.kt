/*
 * Wraps an interstitial ad as a no-argument callback. When invoked, it shows the ad on the given
 * activity and hands the ad manager an ImageShareAction, which runs the matching save through the
 * gallery view model. caseIndex picks the save variant that follows the ad. A null activity means
 * neither the ad nor the save happens.
 */
package app.convert

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads2.AdManager
import app.imageconverter.viewmodel.GalleryViewModel

class AdShowAction(
    val activity: Activity?,
    val adManager: AdManager,
    val owner: GalleryViewModel,
    val context: Context,
    val imageDataState: MutableState<*>,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Cases 0 and 1 are crossed: caseIndex 0 builds ImageShareAction case 1 (saveImage) and 1
        // builds case 0 (saveConvertedImage). Cases 2 to 4 map to themselves, and any other value
        // maps to 5.
        when (caseIndex) {
            0 -> activity?.let {
                adManager.showInterstitialAd(it, ImageShareAction(owner, context, imageDataState, 1))
            }
            1 -> activity?.let {
                adManager.showInterstitialAd(it, ImageShareAction(owner, context, imageDataState, 0))
            }
            2 -> activity?.let {
                adManager.showInterstitialAd(it, ImageShareAction(owner, context, imageDataState, 2))
            }
            3 -> activity?.let {
                adManager.showInterstitialAd(it, ImageShareAction(owner, context, imageDataState, 3))
            }
            4 -> activity?.let {
                adManager.showInterstitialAd(it, ImageShareAction(owner, context, imageDataState, 4))
            }
            else -> activity?.let {
                adManager.showInterstitialAd(it, ImageShareAction(owner, context, imageDataState, 5))
            }
        }
    }
}
