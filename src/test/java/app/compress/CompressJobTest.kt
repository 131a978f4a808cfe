package app.compress

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.album.CompressViewModel
import app.album.ImageOpenAction
import app.imageconverter.viewmodel.CompressorCompareScreen
import app.imageconverter.viewmodel.CompressorResultScreen
import app.imageconverter.viewmodel.ImageCompressorScreen
import app.imageconverter.viewmodel.MainViewModel
import app.navigation.Screen
import app.withComponentActivity
import app.file.MediaManager
import app.model.CompressLevel
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.data.dto.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import managers.InAppReviewManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// The compress job through its screens: level, compress, result with stars, compare, save one, save all.
@RunWith(RobolectricTestRunner::class)
class CompressJobTest {
    val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = withComponentActivity(compose)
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

    private fun waitFor(what: () -> Boolean) = compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); what() }

    // The compressor's screens as NavGraphSetup joins them; the picker's Next (ImageOpenAction) opens IMAGE_COMPRESSOR.
    private fun host(vm: CompressViewModel): NavHostController {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            val main = MainViewModel()
            NavHost(nav, Screen.COMPRESSOR.route) {
                composable(Screen.COMPRESSOR.route) { Text("picker") }
                composable(Screen.IMAGE_COMPRESSOR.route) { ImageCompressorScreen(nav, vm, app.billingManager, app.adManager, app.dailyLimitManager) }
                composable(Screen.COMPRESSOR_RESULT.route) {
                    CompressorResultScreen(nav, vm, main, app.adManager, app.billingManager, app.settingsPrefs, InAppReviewManager(app), app.dailyLimitManager)
                }
                composable(Screen.COMPRESSOR_COMPARE.route) { CompressorCompareScreen(nav, vm, main, app.adManager, app.billingManager) }
                composable(Screen.HOME.route) { Text("home") }
            }
        }
        return nav
    }

    // Pick the image, choose the level, compress; the app goes to the result at 100%.
    private fun compress(vm: CompressViewModel, nav: NavHostController, input: ImageData, level: String, customKb: Long = 0): ImageData {
        compose.runOnUiThread { ImageOpenAction(null, app.adManager, vm, nav, 2)(listOf(input)) }
        compose.onNodeWithText(level).performClick()
        if (customKb > 0) compose.onNode(hasSetTextAction()).performTextReplacement("$customKb")
        compose.onNodeWithText("Compress").performClick()
        waitFor { compose.onAllNodesWithText("Save all").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(vm.errorState.value.toString(), 0, vm.progressPercent.value)
        return vm.outputImages.value.single()
    }

    @Test
    fun compressesAtLowQualityAndTargetSizeThenSaves() {
        val media = Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val vm = CompressViewModel(MediaManager())
        val nav = host(vm)
        val first = jpeg("a.jpg")
        val second = jpeg("b.jpg")

        // Low: the slider's quality 80.
        val low = compress(vm, nav, first, "Low")
        assertEquals(CompressLevel.Low, vm.compressLevel.value)
        // Job 14: after the first result the rating prompt asks once; Rate requests the review.
        compose.onNodeWithText("Rate").performClick()
        assertTrue(app.settingsPrefs.alreadyShowPopUpReview)
        // Stars: ceil(result size x 5 / original size).
        compose.onNodeWithText("★".repeat(Math.ceil(low.size * 5.0 / first.size).toInt()), substring = true).assertExists()
        // Compare, then save this one under a typed name.
        compose.onNodeWithText(low.displayName).performClick()
        compose.onNodeWithText("Back").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("mine")
        compose.onNodeWithText("OK").performClick()
        waitFor { media.rows.size == 1 }
        assertTrue(media.rows[0].first, media.rows[0].first.startsWith("mine_Compressor_JPEG_"))

        // Custom target size: a third of the input, typed in KB.
        val targetKb = second.size / 3 / 1024
        val sized = compress(vm, nav, second, "CustomFileSize", targetKb)
        for ((out, input, limit) in listOf(Triple(low, first, first.size - 1), Triple(sized, second, targetKb * 1024))) {
            val bytes = File(out.uri.path!!).readBytes()
            assertTrue(bytes.size in 1..limit && out.size < input.size)
            assertEquals(listOf(0xFF, 0xD8, 0xFF), bytes.take(3).map { it.toInt() and 0xFF })
        }

        compose.onNodeWithText("Rate").assertDoesNotExist()
        // Save all: into the media store, and home.
        compose.onNodeWithText("Save all").performClick()
        waitFor { media.rows.size == 2 }
        compose.onNodeWithText("home").assertExists()
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { c ->
            assertEquals(2, c.count)
            while (c.moveToNext()) assertTrue(c.getLong(1) > 0)
        }
    }
}
