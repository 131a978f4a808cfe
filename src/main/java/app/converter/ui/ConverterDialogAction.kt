/*
 * Packs several converter dialog callbacks into one function object. The constructors store their
 * arguments in five untyped slots plus a kind code, and invoke casts the slots back to the types
 * that kind expects. Kind 0 reloads images, 1 compresses, 2 applies a custom resolution, 3 renames
 * the converted image, and any other value converts. A slot holding the wrong type fails only as a
 * ClassCastException when the callback runs.
 */
package app.converter.ui

import analytics.Tracker
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.CameraViewModel
import com.misalio.imageconverter.data.dto.ImageData
import com.misalio.imageconverter.data.tracking.TapConvert
import app.album.CompressViewModel
import app.conversion.ConverterViewModel
import d3.C_2
import app.imageconverter.viewmodel.GalleryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ConverterSettings
import options.ResolutionOption

/**
 * Dialog and button callbacks of the converter screens; [kind] selects which one runs.
 */
class ConverterDialogAction : () -> Unit {
    /**
     * Selects the branch of invoke. The first constructor fixes it at 3, and the others take it
     * from the caller.
     */
    val kind: Int
    /**
     * Holds a Context for every kind except 2, where it holds the resolution dialog's visibility
     * state.
     */
    val host: Any?
    val target: Any?
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        context: Context,
        dialogValue: MutableState<*>,
        fileName: MutableState<*>,
        isRenameDialogVisible: MutableState<*>,
        currentConvertedImageData: MutableState<*>
    ) {
        kind = 3
        host = context
        target = dialogValue
        first = fileName
        second = isRenameDialogVisible
        third = currentConvertedImageData
    }

    /**
     * The ViewModel goes into target. Kind 1 reads target as a CompressViewModel and the else
     * branch reads it as a ConverterViewModel, so kind must match the view model passed.
     */
    constructor(
        viewModel: ViewModel,
        context: Context,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        target = viewModel
        host = context
        first = firstState
        second = secondState
        third = thirdState
    }

    /**
     * Parameters come in the order target, first, second, third, host, which differs from the
     * field order. Kinds 0 and 2 can only be built with this form.
     */
    constructor(target: Any?, first: Any?, second: Any?, third: Any?, host: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.first = first
        this.second = second
        this.third = third
        this.host = host
    }

    /**
     * The casts to MutableState with a type argument are unchecked, so a state holding the wrong
     * element type fails only where its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = target as CoroutineScope
                val context = host as Context
                val galleryViewModel = second as GalleryViewModel
                val cameraViewModel = third as CameraViewModel
                // The album is read inside the coroutine, so it is the selection current when the
                // coroutine runs. Loading runs on Dispatchers.IO in the camera view model's own
                // scope, so cancelling scope does not cancel it, and refresh does not wait for it.
                scope.launch {
                    val album = galleryViewModel.selectedAlbum.value
                    cameraViewModel.viewModelScope.launch(Dispatchers.IO) {
                        cameraViewModel.loadImages(context, album)
                    }
                    galleryViewModel.refresh(context.contentResolver)
                }
                (first as C_2).o()
            }
            // Hides the unlock dialog and shows the processing dialog before compression starts. A
            // slider value of Int 80, for example, becomes the quality 80.0f.
            1 -> {
                val context = host as Context
                val isUnlockFeatureDialogVisible = first as MutableState<Boolean>
                val isProcessingDialogVisible = second as MutableState<Boolean>
                val compressSliderValue = third as State<Number>
                isUnlockFeatureDialogVisible.value = false
                isProcessingDialogVisible.value = true
                val quality = compressSliderValue.value.toFloat()
                (target as CompressViewModel).compressCurrent(context, quality)
            }
            2 -> {
                val customWidthDialogValue = target as MutableState<String>
                val customHeightDialogValue = first as MutableState<String>
                val customWidthValue = second as MutableState<Long>
                val customHeightValue = third as MutableState<Long>
                val isCustomResolutionDialogVisible = host as MutableState<Boolean>
                // toIntOrNull does not trim, so " 1920" or "abc" gives null. With "1920" and
                // "1080", both states and the shared CustomResolution option take that size and
                // the dialog closes. Zero, negative or unparsable input clears both fields and
                // leaves the dialog open.
                val width = customWidthDialogValue.value.toIntOrNull()
                val height = customHeightDialogValue.value.toIntOrNull()
                if (width != null && width > 0 && height != null && height > 0) {
                    customWidthValue.value = width.toLong()
                    customHeightValue.value = height.toLong()
                    ResolutionOption.CustomResolution.resolution = Pair(width, height)
                    isCustomResolutionDialogVisible.value = false
                } else {
                    customWidthDialogValue.value = ""
                    customHeightDialogValue.value = ""
                }
            }
            3 -> {
                val context = host as Context
                val dialogValue = target as MutableState<String>
                val fileName = first as MutableState<String>
                val isRenameDialogVisible = second as MutableState<Boolean>
                val currentConvertedImageData = third as State<ImageData>
                // Whitespace-only names are rejected. A valid name is kept as typed and is also
                // written in place to the current ImageData's displayName, rather than replacing
                // that state's value.
                if (!dialogValue.value.isBlank()) {
                    fileName.value = dialogValue.value
                    isRenameDialogVisible.value = false
                    currentConvertedImageData.value.displayName = dialogValue.value
                } else {
                    // When the name is blank, the rename dialog stays open and only a toast from a
                    // string resource is shown.
                    Toast.makeText(context, context.getString(2131886407), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            else -> {
                // Runs for any kind other than 0 to 3. It converts with the settings held at call
                // time and records TapConvert after startConversion returns.
                val context = host as Context
                val isUnlockFeatureDialogVisible = first as MutableState<Boolean>
                val isProcessingDialogVisible = second as MutableState<Boolean>
                val currentConverterExtensionType = third as MutableState<ConverterSettings>
                isUnlockFeatureDialogVisible.value = false
                isProcessingDialogVisible.value = true
                val extensionType = currentConverterExtensionType.value
                (target as ConverterViewModel).startConversion(context, extensionType)
                Tracker.track(TapConvert())
            }
        }
    }
}
