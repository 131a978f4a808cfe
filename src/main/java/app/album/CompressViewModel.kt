/*
 * Runs batch image compression and saves the results. Callers set inputImages and compressLevel.
 * compressCurrent then turns the level into a quality, a target file size or a target resolution
 * and calls startCompression. That method compresses each input on the IO dispatcher, updates
 * progressPercent and at the end publishes outputImages. saveAll writes each output to a new
 * document and pairs it with the input at the same index. Any failure becomes an AppError on
 * errorState, which ResultCollector also feeds.
 */
package app.album

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compress.Compressor
import app.compress.CompressorEngine
import app.error.AppError
import app.filter.ImageFilter
import app.file.MediaManager
import app.model.CompressLevel
import app.model.OperationType
import app.model.OutputFormat
import app.navigation.AppNavigator
import app.storage.createDocumentFlow
import com.misalio.imageconverter.R
import com.misalio.imageconverter.data.dto.ImageData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CompressViewModel(val mediaManager: MediaManager) : ViewModel() {

    // ───── Data ─────────────────────────────
    val compressLevel: MutableStateFlow<CompressLevel> = MutableStateFlow(CompressLevel.Low)
    // The quality slider's value.
    val compressFormat: MutableStateFlow<Float> =
        MutableStateFlow(CompressLevel.Low.value)

    /**
     * Single-image result read by saveSingleImage; nothing in this class writes it.
     */
    val outputImage = MutableStateFlow(ImageData())

    /**
     * Single-image source whose format, size and dimensions saveSingleImage uses to build the
     * output name; not written in this class.
     */
    val inputFirst = MutableStateFlow(ImageData())

    val progress = MutableStateFlow(0)
    /**
     * Batch completion from 0 to 100, reset at each start and raised only after an image succeeds.
     */
    val progressPercent = MutableStateFlow(0)

    /**
     * Receives AppError values from compression and from save failures reported by
     * ResultCollector.
     */
    val errorState = MutableStateFlow<Any>(ImageFilter)
    /**
     * Replaced by a new engine for every image and left pointing at the last one after the loop.
     */
    var compressor: CompressorEngine? = null

    /**
     * The order of this list sets the order of outputImages, and saveAll relies on that to pair
     * outputs with inputs by index.
     */
    val inputImages = MutableStateFlow<List<ImageData>>(emptyList())

    val outputImages = MutableStateFlow<List<ImageData>>(emptyList())

    // coroutine job for compression (cancellable)
    var compressJob: Job? = null

    /**
     * Only one of quality, resolution or maxFileSize is given by compressCurrent; the others keep
     * their defaults and are passed to the engine unchanged.
     */
    fun startCompression(
        context: Context,
        quality: Int = -1,
        resolution: Pair<Int, Int> = Pair(-1, -1),
        maxFileSize: Long = 0
    ) {
        // Read before launch, so the batch size is fixed; with zero inputs the loop is skipped, no
        // division happens and outputImages becomes empty.
        val totalCount = inputImages.value.size
        var processed = 0
        progressPercent.value = 0

        // The returned job is kept so the batch can be cancelled.
        compressJob = viewModelScope.launch(Dispatchers.IO) {

            val start = System.currentTimeMillis()
            val generatedOutputUris = ArrayList<ImageData>()
            var currentImage: ImageData? = null

            for (image in inputImages.value) {
                // Checked between images so a cancelled job stops before starting the next one.
                if (!isActive)
                    break
                currentImage = image
                try {
                    // Matching ignores case, and "JPEG" (image/jpeg, as the media store reports
                    // JPEGs) counts as "JPG". A format with no match falls back to OutputFormat.All.
                    val newOutputFormatItem = OutputFormat.entries.firstOrNull {
                        it.format.equals(image.format.replace("JPEG", "JPG"), ignoreCase = true)
                    } ?: OutputFormat.All

                    // The timestamp keeps temp names apart, and the extension is the matched
                    // entry's name in lowercase.
                    val tempInputFilename: String =
                        "input_temp_${System.currentTimeMillis()}.${newOutputFormatItem.name.lowercase()}"

                    val inputFile = mediaManager.copyUriToCacheFile(
                        context, image.uri, tempInputFilename
                    )

                    // A failed copy stops the whole batch, but images already finished are still
                    // published at the end.
                    if (inputFile == null) {
                        errorState.emit(
                            AppError("Cannot read input file from Uri: ${image.uri}", 0)
                        )
                        break
                    }

                    val inputPath = inputFile.absolutePath;

                    val currentCompressedFile: String =
                        mediaManager.compressedCachePath(context, inputPath, newOutputFormatItem)

                    // pick the compression engine from the output format's position
                    val compressorOption = when (newOutputFormatItem.ordinal) {
                        1 -> 0
                        2 -> 1
                        3 -> 2
                        else -> 0
                    }

                    val engine = Compressor(compressorOption)
                    // Exposes the engine of the image in progress.
                    compressor = engine

                    val compressed = engine.compress(
                        inputPath,
                        currentCompressedFile,
                        quality,
                        Pair(image.width, image.height),
                        resolution,
                        image.size,
                        maxFileSize
                    )

                    // A false result stops the batch after one error; earlier outputs are kept.
                    if (!compressed) {
                        errorState.emit(
                            AppError(
                                context.getString(
                                    R.string.compress_operation_failed, image.uri
                                )
                            )
                        )
                        break
                    }
                    val compressedImageData = mediaManager.buildImageData(
                        currentCompressedFile
                    )

                    // Added only after success, so the list is always an in-order prefix of the
                    // inputs.
                    generatedOutputUris.add(compressedImageData)

                    // keep at least 2 seconds between the start of the job and the progress update
                    val elapsed = System.currentTimeMillis() - start
                    // Elapsed time counts from the job's start, so only early images wait; if the
                    // first finishes at 500 ms it waits 1500 ms, and after two seconds there is no
                    // delay.
                    if (elapsed < 2000) delay(2000 - elapsed)

                    // Float division, e.g. 3 images give 33, 66, then 100; with integer division
                    // every step but the last would give 0.
                    processed++
                    progressPercent.value = ((processed / totalCount.toFloat()) * 100).toInt()
                } catch (e: CancellationException) {
                    // Partial results are published before rethrowing, so the job still ends as
                    // cancelled. This catch must come before the Exception catch, which would
                    // otherwise swallow cancellation and report it as an error.
                    outputImages.value = generatedOutputUris
                    throw e
                } catch (e: Exception) {
                    // Any other exception ends the loop
                    // after one error is emitted.
                    AppNavigator.logException(e)
                    errorState.emit(
                        AppError(
                            context.getString(
                                R.string.compress_operation_image, currentImage?.uri
                            )
                        )
                    )
                    break
                }
            }

            // Runs after the loop ends normally or by break, replacing any earlier outputs.
            outputImages.value = generatedOutputUris
        }
    }


    /**
     * The slider value is truncated, so 75.9 gives quality 75; CustomFileSize uses the level's own
     * maxFileSize, and any other level uses its resolution.
     */
    fun compressCurrent(context: Context, compressLevelValue: Float) {
        val compressType = compressLevel
        val mode = compressType.value
        when (compressType.value) {
            CompressLevel.Low, CompressLevel.Medium, CompressLevel.High, CompressLevel.Custom ->
                startCompression(context, quality = compressLevelValue.toInt())

            CompressLevel.CustomFileSize /* target file size */ ->
                startCompression(context, maxFileSize = mode.maxFileSize)

            else /* target resolution (width, height) */ ->
                startCompression(context, resolution = mode.resolution)
        }

    }

    fun saveAll(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Saves run one after another, because each collect suspends until its flow completes.
            outputImages.value.forEachIndexed { index, image ->
                val inputImage = inputImages.value.getOrNull(index)
                // This reads the same element as image.
                val outputImage = outputImages.value.getOrNull(index)

                var filename = image.displayNameWithoutType;
                // If no input exists at that index, the size, width and height parts become the
                // text "null" and the format becomes empty.
                val newFilename = mediaManager.buildOutputName(
                    filename,
                    OperationType.Compressor,
                    inputImage?.format ?: "",
                    inputImage?.size.toString(),
                    inputImage?.width.toString(),
                    inputImage?.height.toString(),
                    outputImage?.formatInLowercase ?: ""
                );

                // Copies the compressed file's uri into a new document; failures go to errorState
                // through ResultCollector.
                createDocumentFlow(
                    contentResolver = context.contentResolver,
                    sourceUri = image.uri,
                    fileName = newFilename,
                    mimeType = outputImage?.mimeType ?: ""
                ).collect(ResultCollector(this@CompressViewModel, 0))
            }

        }
        return
    }

    fun setCompressType(compressType: CompressLevel) {
        compressLevel.value = compressType;
    }


    fun setInputImages(value: List<ImageData>) {
        inputImages.value = value;
    }


}
