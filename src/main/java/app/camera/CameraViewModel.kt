package app.camera

import android.content.Context
import androidx.lifecycle.ViewModel
import app.filter.ImageFilter
import app.file.MediaManager
import com.misalio.imageconverter.data.dto.Album
import kotlinx.coroutines.flow.MutableStateFlow

class CameraViewModel(
    @JvmField internal val mediaManager: MediaManager,
) : ViewModel() {
    /**
     * Starts null, so SaveScreenshotJob returns early until a Bitmap is set.
     */
    @JvmField internal val screenshot: MutableStateFlow<Any?> = MutableStateFlow(null)
    @JvmField internal val frontCamera: MutableStateFlow<Any?> = MutableStateFlow(false)
    /**
     * The first toggle moves 1 to 0.
     */
    @JvmField internal val flashMode: MutableStateFlow<Any?> = MutableStateFlow(1)
    @JvmField internal val cameraStatus: MutableStateFlow<Any?> = MutableStateFlow(ImageFilter.Default)
    /**
     * The album a shot was last saved to, as loadImages read it back from the media store.
     */
    @JvmField internal val album: MutableStateFlow<Album?> = MutableStateFlow(null)

    /**
     * Reads the albums again and keeps the one the shot was saved to (matched by folder name), so
     * it lists the new shot; the album passed in stands when the media store has no such folder.
     */
    suspend fun loadImages(context: Context, album: Album) {
        mediaManager.loadAlbums(context.contentResolver).collect { albums ->
            this.album.value = albums.firstOrNull { it.bucketName == album.bucketName } ?: album
        }
    }
}
