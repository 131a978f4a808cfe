package app.imageconverter.viewmodel

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.file.MediaManager
import com.misalio.imageconverter.data.dto.Album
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
}
