/*
 * Runs one of three post-compression flows, chosen by caseIndex. Case 0 saves one image under the
 * current file name, case 1 saves all images and routes home, and case 2 hands the selected images
 * to batch loading. Each constructor packs different objects into the same untyped fields, so
 * invoke must cast them back according to caseIndex. Saving and loading are launched on
 * Dispatchers.IO, and navigation happens right away without waiting for them.
 */
package app.convert

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.album.CompressViewModel
import app.album.SaveSingleImageCoroutine
import app.compare.FlashTimerEffect
import app.imageconverter.viewmodel.GalleryViewModel
import gallery.BatchImageLoadCoroutine
import gallery.MediaViewModel
import app.navigation.Screen
import com.misalio.imageconverter.data.dto.ImageData
import d3.C_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageBatchAction : () -> Unit {

    /**
     * Holds the CoroutineScope with the first constructor and the MediaViewModel with the second;
     * selectedImages likewise holds a CompressViewModel or a List<ImageData>.
     */
    val owner: Any?
    val selectedImages: Any?
    val context: Context
    val navController: C_2
    val isDialogVisible: MutableState<Boolean>
    /**
     * A MutableState<String> file name for case 0, a MutableState<Boolean> saved flag for case 1,
     * or a GalleryViewModel with the second constructor.
     */
    val state: Any?
    val caseIndex: Int

    constructor(
        coroutineScope: CoroutineScope,
        compressViewModel: CompressViewModel,
        context: Context,
        navController: C_2,
        isDialogVisible: MutableState<Boolean>,
        state: MutableState<*>,
        caseIndex: Int
    ) {
        owner = coroutineScope
        selectedImages = compressViewModel
        this.context = context
        this.navController = navController
        this.isDialogVisible = isDialogVisible
        this.state = state
        this.caseIndex = caseIndex
    }

    /**
     * Always fixes caseIndex to 2, so invoke takes the else branch that matches the field types
     * set here.
     */
    constructor(
        compressViewModel: MediaViewModel,
        context: Context,
        selectedImages: List<ImageData>,
        glideViewModel: GalleryViewModel,
        navController: C_2,
        isDialogVisible: MutableState<Boolean>
    ) {
        owner = compressViewModel
        this.context = context
        this.selectedImages = selectedImages
        state = glideViewModel
        this.navController = navController
        this.isDialogVisible = isDialogVisible
        caseIndex = 2
    }

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val coroutineScope = owner as CoroutineScope
                val fileName = state as MutableState<String>
                // Shows the dialog for two seconds, then hides it again.
                coroutineScope.launch {
                    isDialogVisible.value = true
                    delay(2000L)
                    isDialogVisible.value = false
                }
                // The file name is read once here, before the save coroutine is launched, so the
                // save uses the name as it is at click time.
                val fileNname = fileName.value
                val compressViewModel = selectedImages as CompressViewModel
                val viewModelScope = compressViewModel.viewModelScope
                // Saving runs in the view model's scope on the IO dispatcher, and
                // navController.o() is called at once without waiting for the save to finish.
                viewModelScope.launch(Dispatchers.IO, block = SaveSingleImageCoroutine(compressViewModel, fileNname, context))
                navController.o()
            }
            1 -> {
                val coroutineScope = owner as CoroutineScope
                val isCompressedImagesSaved = state as MutableState<Boolean>
                coroutineScope.launch(block = FlashTimerEffect(isDialogVisible))
                (selectedImages as CompressViewModel).saveAll(context)
                isCompressedImagesSaved.value = true
                // The flag is set before routing to Screen.HOME, so any screen reading it sees
                // true after navigation.
                app.home.HomeUiParts.addRouteComposable(navController, Screen.HOME, true)
            }
            else -> {
                isDialogVisible.value = false
                val selectedImages = selectedImages as List<ImageData>
                // Copies each ImageData uri into a list pre-sized to the selection. An empty
                // selection still produces an empty list, which is passed on.
                ArrayList<Uri>(selectedImages.size).apply {
                    selectedImages.forEach { imageData ->
                        add(imageData.uri)
                    }
                    val clipDataItems = this
                    val compressViewModel = owner as MediaViewModel
                    val viewModelScope = compressViewModel.viewModelScope
                    // Batch loading is launched on IO, while loadImages on the gallery view model
                    // and the navigation call run immediately after; neither waits for the batch
                    // load.
                    viewModelScope.launch(Dispatchers.IO, block = BatchImageLoadCoroutine(clipDataItems, context, compressViewModel))
                    val contentResolver = context.contentResolver
                    (state as GalleryViewModel).loadImages(contentResolver)
                    navController.o()
                }
            }
        }
    }
}
