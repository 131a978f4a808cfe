/*
 * Performs a save through the gallery view model, choosing the method by caseIndex. imageState's
 * value is cast to a nullable ImageData, or to a List<ImageData> for cases 2 and 5, and a value of
 * another type makes the cast throw. Only case 5 catches exceptions, passing them to Y5.b_2.E0;
 * every other case lets them reach the caller.
 */
package app.convert

import android.content.Context
import androidx.compose.runtime.MutableState
import app.imageconverter.viewmodel.GalleryViewModel
import com.misalio.imageconverter.data.dto.ImageData

class ImageShareAction(
    val owner: GalleryViewModel,
    val context: Context,
    val imageState: MutableState<*>,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            // Cases 0 and 4 save the converted image; 1, 3, 6, 7 and any other value call
            // saveImage.
            0 -> owner.saveConvertedImage(context, imageState.value as ImageData?)
            1 -> owner.saveImage(context, imageState.value as ImageData?)
            2 -> owner.saveConvertedImages(context, imageState.value as List<ImageData>)
            3 -> owner.saveImage(context, imageState.value as ImageData?)
            4 -> owner.saveConvertedImage(context, imageState.value as ImageData?)
            5 -> try {
                owner.saveConvertedImages(context, imageState.value as List<ImageData>)
            } catch (error: Exception) {
                Y5.b_2.E0(error)
            }
            6 -> owner.saveImage(context, imageState.value as ImageData?)
            7 -> owner.saveImage(context, imageState.value as ImageData?)
            else -> owner.saveImage(context, imageState.value as ImageData?)
        }
    }
}
