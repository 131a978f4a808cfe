package app.compress

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import app.ads.ui.ConvertLimitAction
import app.ads.ui.QualitySliderListener
import app.album.CompressViewModel
import app.file.MediaManager
import app.model.CompressLevel
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.data.dto.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// The compress job through its view model and the compress button's action (the screens aren't built yet).
@RunWith(RobolectricTestRunner::class)
class CompressJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ImageConverterApplication

    /** A MediaStore stand-in for the test: rows in memory, bytes in files. */
    class Media : ContentProvider() {
        val rows = ArrayList<Pair<String, File>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) to File.createTempFile("media", null)
            return Uri.withAppendedPath(uri, "${rows.size - 1}")
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(rows[uri.lastPathSegment!!.toInt()].second, ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)).apply {
                rows.forEach { addRow(arrayOf(it.first, it.second.length())) }
            }
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun jpeg(name: String): ImageData {
        val file = File(app.cacheDir, name)
        val p = ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=640x480",
            "-frames:v", "1", "-q:v", "1", "-update", "1", file.path).inheritIO().start()
        assertEquals(0, p.waitFor())
        return ImageData(Uri.fromFile(file), name, file.length(), "image/jpeg", 640, 480)
    }

    private fun compress(vm: CompressViewModel, slider: Float, input: ImageData): ImageData {
        vm.setInputImages(listOf(input))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val processing = mutableStateOf(false)
        val store = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) = error("store opened")
            override fun unregister() {}
            override val contract: ActivityResultContract<Intent, *> get() = error("unused")
        }
        // The compress button: daily limit not reached, so the interstitial shows (the stand-in closes
        // it after a second) and compression starts.
        ConvertLimitAction(app.dailyLimitManager, app, store, activity, mutableStateOf(false), mutableStateOf(false),
            mutableStateOf(false), app.adManager, vm, processing, mutableStateOf(slider)).invoke()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(processing.value)
        vm.compressJob!!.let { job -> while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        assertEquals(vm.errorState.value.toString(), 100, vm.progressPercent.value)
        return vm.outputImages.value.single()
    }

    @Test
    fun compressesAtLowQualityAndTargetSizeThenSaves() {
        val media = Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val vm = CompressViewModel(MediaManager())
        val first = jpeg("a.jpg")
        val second = jpeg("b.jpg")

        // Slider at its low end (80): the level stays Low.
        QualitySliderListener(vm, 1).invoke(80f)
        assertEquals(CompressLevel.Low, vm.compressLevel.value)
        val low = compress(vm, vm.compressFormat.value, first)

        // Custom target size: a third of the input.
        CompressLevel.CustomFileSize.maxFileSize = second.size / 3
        vm.setCompressType(CompressLevel.CustomFileSize)
        val sized = compress(vm, vm.compressFormat.value, second)

        for ((out, input, limit) in listOf(Triple(low, first, first.size - 1), Triple(sized, second, second.size / 3))) {
            val bytes = File(out.uri.path!!).readBytes()
            assertTrue(bytes.size in 1..limit && out.size < input.size)
            assertEquals(listOf(0xFF, 0xD8, 0xFF), bytes.take(3).map { it.toInt() and 0xFF })
        }

        // Save all: both land in the media store.
        vm.setInputImages(listOf(first, second))
        vm.outputImages.value = listOf(low, sized)
        vm.saveAll(app)
        val deadline = System.currentTimeMillis() + 10_000
        while (media.rows.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { c ->
            assertEquals(2, c.count)
            while (c.moveToNext()) assertTrue(c.getLong(1) > 0)
        }
    }
}
