package app.conversion

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.ImageFilter
import app.format.api.Converter
import app.model.ConverterSettings
import com.misalio.imageconverter.data.dto.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Holds the converter's state: the picked images, their converted copies, progress and errors.
 * Images are converted one after another on the IO dispatcher (see copyImages).
 */
class ConverterViewModel : ViewModel() {

    val sourceImages = MutableStateFlow<List<ImageData>>(emptyList())

    val outputImages = MutableStateFlow<List<ImageData>>(emptyList())

    // The compare slots: a picked image and its converted counterpart.
    val inputImage = MutableStateFlow(ImageData())
    val outputImage = MutableStateFlow(ImageData())

    // Percent of the images converted so far.
    val progressFlow = MutableStateFlow(0)

    // ImageFilter while idle, an AppError after a failure.
    val errorFlow = MutableStateFlow<Any>(ImageFilter)

    // The engine of the image being converted; null when idle or cancelled.
    var converter: Converter? = null

    // The conversion run, kept so it can be cancelled.
    var job: Job? = null

    fun updateSelectedImages(images: List<ImageData>) {
        sourceImages.value = images
    }

    fun startConversion(context: Context, settings: ConverterSettings) {
        progressFlow.value = 0
        val total = sourceImages.value.size
        job = viewModelScope.launch(Dispatchers.IO) {
            copyImages(this@ConverterViewModel, context, settings, Ref.IntRef(), total)
        }
    }

    /** Saves every output: PDFs to Documents/ImageConverter, images to DCIM/ImageConverter. */
    fun finish(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            if (outputImages.value.firstOrNull()?.mimeType == ConverterSettings.PDF.mimeType) {
                copyToFile(this@ConverterViewModel, context)
            } else {
                saveToMediaStore(this@ConverterViewModel, context)
            }
        }
    }
}
