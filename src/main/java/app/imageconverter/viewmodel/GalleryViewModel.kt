/*
 * Holds the gallery screen's state in StateFlows and drives it through loading, album choice and
 * sorting. loadImages starts a query coroutine on IO and passes it this view model. onImagesLoaded
 * stores the albums and selects the first one. setAlbum then sorts it with the current sortType,
 * so album holds a sorted copy. The save and share methods each start a file coroutine on IO with
 * a new MainViewModel built on the same mediaManager.
 */
package app.imageconverter.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.file.MediaManager
import app.filter.ImageFilter
import app.model.SortType
import app.imageconverter.sort.SortComparator

import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GalleryViewModel(val mediaManager: MediaManager) : ViewModel() {
    /**
     * Each flow starts with a default value: an empty list, an empty Album, newest-first sorting
     * and the Camera filter.
     */
    val loadingState = MutableStateFlow(false)
    val images: MutableStateFlow<List<ImageData>> = MutableStateFlow(emptyList())
    val selectedImages: MutableStateFlow<List<Uri>> = MutableStateFlow(emptyList())
    val album: MutableStateFlow<Album> = MutableStateFlow(Album())
    val albums: MutableStateFlow<List<Album>> = MutableStateFlow(emptyList())
    val sortType: MutableStateFlow<SortType> = MutableStateFlow(SortType.NewestDateFirst)
    val filterType: MutableStateFlow<ImageFilter> = MutableStateFlow(ImageFilter.Camera)

    fun saveImage(context: Context, imageData: ImageData){
        // The open/share coroutines read only the MainViewModel's repository, which is this mediaManager.
        viewModelScope.launch(Dispatchers.IO, block = OpenFileCoroutine(imageData, context, MainViewModel(mediaManager)))

    }
    fun saveConvertedImage(context: Context, convertedImage: ImageData){
        viewModelScope.launch(Dispatchers.IO, block = ShareFileCoroutine(convertedImage, context, MainViewModel(mediaManager)))
    }
    fun saveConvertedImages(context: Context, convertedImages: List<ImageData>){
        viewModelScope.launch(Dispatchers.IO, block = ShareFilesCoroutine(convertedImages, context, MainViewModel(mediaManager)))
    }



    fun loadImages(resolver: ContentResolver) {
        viewModelScope.launch(Dispatchers.IO, block = DelayedQueryCoroutine(this, resolver))
    }

    /**
     * Keeps the device's albums for the album sheet and shows the first one.
     */
    fun onImagesLoaded(albums: List<Album>) {
        this.albums.value = albums
        // When the list is empty, an empty Album() is selected.
        setAlbum(albums.firstOrNull() ?: Album())
    }

    /**
     * Sets the filter back to its starting value, Camera.
     */
    fun resetFilter() {
        filterType.value = ImageFilter.Camera
    }

    fun setAlbum(album: Album) {
        this.album.value = album
        sortImages(
            sortType.value
        )
    }

    fun setSortType(sortType: SortType) {
        // This only records the type, and the images keep their current order until sortImages or
        // setAlbum runs.
        this.sortType.value = sortType
    }

    fun sortImages(sortType: SortType) {
        // The album is read once, so the sorted copy is built from this snapshot.
        val current = album.value
        // Sort the album's images with the comparator chosen for the sort type
        val sortedList = when (sortType) {
            SortType.NameAToZ -> current.images.sortedWith(SortComparator(12))
            SortType.NameZToA -> current.images.sortedWith(SortComparator(9))
            SortType.OldestDateFirst -> current.images.sortedWith(SortComparator(13))
            SortType.NewestDateFirst -> current.images.sortedWith(SortComparator(10))
            SortType.SmallerFileSizeFirst -> current.images.sortedWith(SortComparator(11))
            SortType.BiggerFileSizeFirst -> current.images.sortedWith(SortComparator(14))
        }
        // copy builds a new Album, so album's collectors see a new value, and the sorted list is
        // stored as a MutableList.
        album.value = current.copy(images = sortedList.toMutableList())
        // Storing the type here lets a later setAlbum sort the new album in the same order.
        this.sortType.value = sortType
    }
}
