/*
 * Handles an image tap by storing the chosen image in the view model. It then navigates to the
 * detail screen that matches switchIndex.
 */
package gallery

import androidx.navigation.NavController
import com.misalio.imageconverter.data.dto.ImageData
import app.navigation.Screen

// ImageDetailClickHandler 클래스 - 이미지를 선택하고 switchIndex에 맞는 상세 화면으로 이동
class ImageDetailClickHandler(
    private val viewModel: MediaViewModel,
    private val navController: NavController,
    private val switchIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        // Anything other than ImageData throws ClassCastException here.
        val imageData = p0 as ImageData

        // This is set before navigating, so the detail screen can read the chosen image from the
        // view model.
        viewModel.selectedImageState.value = imageData

        // 0 opens the converter detail and 1 opens the compressor detail; any other value opens
        // the photo grid detail.
        when (this.switchIndex) {
            0 -> navController.navigate(Screen.GALLERY_DETAIL_CONVERTER.route)
            1 -> navController.navigate(Screen.GALLERY_DETAIL_COMPRESSOR.route)
            else -> navController.navigate(Screen.GALLERY_DETAIL_PHOTO_GRID.route)
        }
    }
}
