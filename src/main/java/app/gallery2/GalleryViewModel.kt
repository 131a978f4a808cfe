/*
 * Holds the gallery's state flows and starts bitmap saves off the main thread. saveBitmap launches
 * SaveBitmapContinuation on Dispatchers.IO, which reads the size of albumsFlow and the value of
 * thumbnailSizeState while naming and logging the file.
 */
package app.gallery2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.file.MediaManager
import app.filter.ImageFilter
import com.misalio.imageconverter.data.dto.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GalleryViewModel(
    val mediaManager: MediaManager,
) : ViewModel() {
    val albumsFlow = MutableStateFlow<List<ImageData>>(emptyList())
    val thumbnailSizeState = MutableStateFlow(ImageBitmap(400, 400))
    val loadingState = MutableStateFlow(ImageFilter.Default)

    fun saveBitmap(context: Context, fileName: String, bitmap: Bitmap) {
        // viewModelScope cancels an unfinished save when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO, block = SaveBitmapContinuation(this, fileName, context, bitmap))
    }
}
