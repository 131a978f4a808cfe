package app.album

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.ads2.AdManager
import app.conversion.ConverterViewModel
import app.gallery2.GalleryViewModel as PhotoGridViewModel
import app.navigation.Screen
import com.misalio.imageconverter.data.dto.ImageData

/**
 * "Next" under the picker grid: after an interstitial, hands the picked images to the feature's
 * view model (converter, compressor or photo grid) and opens its next screen. kind 1 is the media-type layout
 * and 2 the album layout; both go on alike.
 */
class ImageOpenAction(
    val activity: Activity?,
    val adManager: AdManager,
    val viewModel: ViewModel,
    val navController: NavController,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        val images = (selected as Collection<*>).map { it as ImageData }
        val next = {
            when (viewModel) {
                is ConverterViewModel -> {
                    viewModel.updateSelectedImages(images)
                    navController.navigate(Screen.EDIT_IMAGE.route)
                }
                is CompressViewModel -> {
                    viewModel.inputImages.value = images
                    navController.navigate(Screen.IMAGE_COMPRESSOR.route)
                }
                is PhotoGridViewModel -> {
                    viewModel.albumsFlow.value = images
                    navController.navigate(Screen.PHOTO_GRID_MERGE.route)
                }
            }
        }
        if (activity != null) adManager.showInterstitialAd(activity, next) else next()
    }
}
