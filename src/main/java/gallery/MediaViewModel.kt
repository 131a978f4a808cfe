package gallery

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misalio.imageconverter.data.dto.ImageData
import app.model.ConverterSettings
import app.model.SizeFilter
import app.filter.ImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.file.MediaManager
import app.events.ConversionEvent
import app.events.Success
import app.gallery.deleteImage
import app.model.OperationType
import com.misalio.imageconverter.data.dto.Album
import kotlinx.coroutines.flow.flow

/**
 * allImages and recentImages are plain vars, not flows. Changing them updates nothing on screen
 * until a filter or tab update copies them into a state.
 */
class MediaViewModel(
    val mediaManager: MediaManager // MediaManager 주입
) : ViewModel() {

    // --- 1. State 정의 ---
    val tabIndexState = MutableStateFlow(0)

    val imagesState = MutableStateFlow<List<ImageData>>(emptyList())
    val filteredImagesState = MutableStateFlow<List<ImageData>>(emptyList())

    var allImages: List<ImageData> = emptyList()
    var recentImages: List<ImageData> = emptyList()

    val videosState = MutableStateFlow<List<ImageData>>(emptyList())
    val sizeFilteredImagesState = MutableStateFlow<List<ImageData>>(emptyList())
    val displayedImagesState = MutableStateFlow<List<ImageData>>(emptyList())
    val selectedImageState = MutableStateFlow(ImageData())
    val selectedFilterState = MutableStateFlow(ConverterSettings.All)
    val sortOrderState = MutableStateFlow(SizeFilter.All)
    val premiumState = MutableStateFlow<ImageFilter>(ImageFilter)

    val permissionCheckedState = MutableStateFlow(false)

    // --- 2. 콘텐츠 로딩 함수 ---
    // The load runs through ContentLoadCoroutine: 500 ms later the device's images are read and
    // handed to onAlbumsLoaded.
    fun loadMedia(context: Context) {
        viewModelScope.launch(Dispatchers.Default, block = ContentLoadCoroutine(this, context))
    }

    fun onPermissionChecked() {
        permissionCheckedState.value = true
    }

    // The app's outputs are told apart by the PROCESS_TYPE part of their names (buildOutputName);
    // other images on the device have none and are left out.
    fun onAlbumsLoaded(albums: List<Album>) {
        val images = albums.flatMap { it.images }
        fun madeBy(type: OperationType) =
            images.filter { mediaManager.parseFileNameMetadata(it.displayName)["PROCESS_TYPE"] == type.name }
        imagesState.value = images
        allImages = madeBy(OperationType.Converter)
        videosState.value = madeBy(OperationType.Compressor)
        recentImages = madeBy(OperationType.PhotoGrid)
        applyMimeFilter()
        FilterSelectionHandler(this, 2)(sortOrderState.value)
        updateDisplayedImages()
    }

    // 선택된 MIME 필터로 전체 이미지 목록을 거름
    fun applyMimeFilter() {
        val mimeFilter = selectedFilterState.value

        // All skips filtering and publishes allImages itself.
        val filteredImages = if (mimeFilter == ConverterSettings.All) {
            allImages
        } else {
            // This is a case-insensitive prefix match: a filter mimeType of "image/" would pass
            // both "image/png" and "IMAGE/JPEG".
            allImages.filter { it.mimeType.startsWith(mimeFilter.mimeType, ignoreCase = true) }
        }

        filteredImagesState.value = filteredImages
    }

    // Deletes the file from the media store, then reloads the lists.
    fun deleteImage(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            flow<ConversionEvent> { deleteImage(context.contentResolver, uri) }.collect { if (it is Success) loadMedia(context) }
        }
    }

    // --- 현재 탭에 따라 표시할 이미지 목록 업데이트 ---
    fun updateDisplayedImages() {
        val currentTab = tabIndexState.value

        // Tabs outside 0 to 2 leave displayedImagesState unchanged.
        when (currentTab) {
            0 -> displayedImagesState.value = allImages
            // This copies the current videos once. Later changes to videosState show only after
            // this runs again.
            1 -> displayedImagesState.value = videosState.value
            2 -> displayedImagesState.value = recentImages
        }
    }
}
