package app.imageconverter.viewmodel

import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.file.MediaManager
import app.ui.event.ErrorMessage
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The view model the whole NavHost shares. repository is the app's MediaManager.
 */
class MainViewModel(val repository: MediaManager = MediaManager()) : ViewModel() {
    /**
     * The album chosen in the picker; the camera saves its shots into this album's folder.
     */
    val selectedAlbum: MutableStateFlow<Album> = MutableStateFlow(Album())

    /**
     * Reads the albums again off the main thread and takes the selected album's new contents
     * (matched by folder name).
     */
    fun refresh(resolver: ContentResolver) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.loadAlbums(resolver).collect { albums ->
                albums.firstOrNull { it.bucketName == selectedAlbum.value.bucketName }
                    ?.let { selectedAlbum.value = it }
            }
        }
    }

    val errorEvent = MutableStateFlow<ErrorMessage?>(null)

    // Open (ACTION_VIEW) or share results through FileProvider URIs; PDF and TIFF go as files.
    fun openFile(context: Context, data: ImageData) {
        viewModelScope.launch(Dispatchers.IO, block = OpenFileCoroutine(data, context, this))
    }

    fun shareFile(context: Context, data: ImageData) {
        viewModelScope.launch(Dispatchers.IO, block = ShareFileCoroutine(data, context, this))
    }

    fun shareFiles(context: Context, files: List<ImageData>) {
        viewModelScope.launch(Dispatchers.IO, block = ShareFilesCoroutine(files, context, this))
    }
}
