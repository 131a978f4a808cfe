package app.convert

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.conversion.ConverterViewModel
import app.imageconverter.viewmodel.ConverterCompareScreen
import app.imageconverter.viewmodel.ConverterResultScreen
import app.imageconverter.viewmodel.EditImageScreen
import app.imageconverter.viewmodel.MainViewModel
import app.navigation.Screen
import app.withComponentActivity
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.data.dto.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// The interstitial stand-in dismisses itself after 1 s of main-looper time, which waitFor advances.
// The convert job through the converter's screens (picked images -> format -> convert -> result -> save).
@RunWith(RobolectricTestRunner::class)
class ConvertJobTest {
    val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = withComponentActivity(compose)
    private val app get() = RuntimeEnvironment.getApplication() as ImageConverterApplication

    /** A MediaStore stand-in: rows (name, relative path, mime) in memory, bytes in files. */
    class Media : ContentProvider() {
        val rows = ArrayList<Pair<ContentValues, File>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values) to File.createTempFile("media", null)
            return Uri.withAppendedPath(uri, "${rows.size - 1}")
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(rows[uri.lastPathSegment!!.toInt()].second, ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.SIZE)).apply {
                rows.forEach { (v, f) -> addRow(arrayOf(v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH), f.length())) }
            }
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun png(name: String, size: String = "640x480"): ImageData {
        val file = File(app.cacheDir, name)
        val p = ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=$size",
            "-frames:v", "1", "-update", "1", file.path).inheritIO().start()
        assertEquals(0, p.waitFor())
        val (w, h) = size.split("x").map { it.toInt() }
        return ImageData(Uri.fromFile(file), name, file.length(), "image/png", w, h)
    }

    private fun host(vm: ConverterViewModel) = compose.setContent {
        val nav = rememberNavController()
        val main = MainViewModel()
        NavHost(nav, Screen.EDIT_IMAGE.route) {
            composable(Screen.EDIT_IMAGE.route) { EditImageScreen(nav, vm, app.billingManager, app.adManager, app.dailyLimitManager) }
            composable(Screen.CONVERTER_RESULT.route) {
                ConverterResultScreen(nav, vm, main, app.adManager, app.billingManager, app.settingsPrefs, managers.InAppReviewManager(app), app.dailyLimitManager)
            }
            composable(Screen.CONVERTER_COMPARE.route) { ConverterCompareScreen(nav, vm, main, app.adManager, app.billingManager) }
        }
    }

    private fun waitFor(what: () -> Boolean) = compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); what() }

    private fun convertAndSave(media: Media, format: String, savedBefore: Int) {
        compose.onNodeWithText(format).performScrollTo().performClick()
        compose.onNodeWithText("Convert").performClick()
        waitFor { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Save").performClick()
        waitFor { media.rows.size == savedBefore + 2 }
    }

    @Test
    fun convertsToJpgAndPdfThenSavesToTheMediaStore() {
        val media = Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val vm = ConverterViewModel()
        vm.updateSelectedImages(listOf(png("a.png"), png("b.png")))
        host(vm)

        // PNG -> JPG; the result lists both, the first is renamed and compared before saving.
        compose.onNodeWithText("JPG").performScrollTo().performClick()
        compose.onNodeWithText("Convert").performClick()
        waitFor { vm.outputImages.value.size == 2 && compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Later").performClick()
        compose.onNodeWithText("OK").performClick()
        for (out in vm.outputImages.value) {
            assertEquals(listOf(0xFF, 0xD8, 0xFF), File(out.uri.path!!).readBytes().take(3).map { it.toInt() and 0xFF })
        }
        compose.onNodeWithText(vm.outputImages.value[0].displayName).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("renamed")
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        compose.onAllNodesWithText(vm.outputImages.value[1].let { "${it.getSizeWithUnit()} · ${it.getResolution()}" })[1].performClick()
        assertEquals("b.png", vm.inputImage.value.displayName)
        compose.onNodeWithText("Back").performClick()
        compose.onNodeWithText("Save").performClick()
        waitFor { media.rows.size == 2 }

        // Then to PDF: two PDFs under Documents.
        convertAndSave(media, "PDF", 2)
        for (out in vm.outputImages.value) assertEquals("%PDF-", String(File(out.uri.path!!).readBytes().copyOf(5)))

        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { c ->
            val rows = generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getString(1), c.getLong(2)) else null }.toList()
            assertEquals(listOf("DCIM/ImageConverter", "DCIM/ImageConverter", "Documents/ImageConverter", "Documents/ImageConverter"), rows.map { it.second })
            assertTrue(rows[0].first.startsWith("renamed_Converter_PNG") && rows[0].first.endsWith(".jpg"))
            assertTrue(rows[2].first.endsWith(".pdf") && rows.all { it.third > 0 })
        }
    }

    @Test
    fun cancelStopsAndKeepsOnlyFinishedItems() {
        val vm = ConverterViewModel()
        vm.updateSelectedImages(listOf(png("c.png"), png("d.png"), png("e.png")))
        host(vm)
        compose.onNodeWithText("Convert").performClick()
        waitFor { vm.progressFlow.value > 0 }
        val job = vm.job!!
        compose.onNodeWithText("Cancel").performClick()
        waitFor { job.isCompleted }
        assertEquals(0, vm.progressFlow.value)
        val outs = vm.outputImages.value
        assertTrue(outs.size in 1..2)
        assertTrue(outs.all { File(it.uri.path!!).length() > 0 })
        assertTrue(compose.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty())
    }
}
