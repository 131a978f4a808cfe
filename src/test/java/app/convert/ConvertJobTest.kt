/*
 * Drives the convert job on PNGs that an ffmpeg process renders from its built-in test pattern,
 * registering each one in TestMediaProvider. pick sets up the provider and permission, adds the
 * images, opens Convert, selects every name in order and taps Next. It then returns the
 * ConverterViewModel from the activity's ViewModelStore. convertAndSave picks a format, converts,
 * saves and waits for the saved rows. Results are checked by file signatures and by the rows
 * savedToMediaStore returns. Every wait polls with idleFor, so looper time advances while waiting.
 */
package app.convert

import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.addToMediaStore
import app.album.TestMediaProvider
import app.conversion.ConverterViewModel
import app.idleFor
import app.mainThreadComposeRule
import app.savedToMediaStore
import app.savedWithBytes
import app.startFeature
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.data.dto.ImageData
import com.misalio.imageconverter.ui.main.MainActivity
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The convert job as a user runs it from the main screen: pick, format, convert (the interstitial
// stand-in dismisses itself after 1 s of main-looper time, which the waits advance), result, save.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertJobTest {
    @get:Rule val compose = mainThreadComposeRule()
    private val app get() = RuntimeEnvironment.getApplication() as ImageConverterApplication

    /**
     * Requires an ffmpeg executable on the path. -y overwrites an existing file, and -update 1
     * writes one image to the exact path; exit code 0 is asserted.
     */
    private fun png(name: String, size: String = "640x480"): ImageData {
        val file = File(app.cacheDir, name)
        val p = ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=$size",
            "-frames:v", "1", "-update", "1", file.path).inheritIO().start()
        assertEquals(0, p.waitFor())
        // For example, "640x480" splits into 640 and 480, which become the ImageData width and
        // height.
        val (w, h) = size.split("x").map { it.toInt() }
        return ImageData(Uri.fromFile(file), name, file.length(), "image/png", w, h)
    }

    /**
     * Polls for up to 60 s, advancing the looper 200 ms before each check.
     */
    private fun waitFor(what: () -> Boolean) = compose.waitUntil(60_000) { idleFor(200); what() }

    // The main screen's Convert, these images picked, Next; the converter's view model.
    private lateinit var activity: MainActivity

    private fun pick(vararg names: String): ConverterViewModel {
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Each image is rendered first, then added to the media store with its real dimensions.
        for (name in names) png(name).let { addToMediaStore(File(app.cacheDir, name), it.width, it.height) }
        activity = compose.startFeature("Convert", names.last())
        // Selection follows argument order, so later the second output belongs to the second name.
        for (name in names) compose.onNodeWithContentDescription(name).performClick()
        compose.onNodeWithText("Next").performClick()
        // The format list is ready once JPG is shown.
        waitFor { compose.onAllNodesWithText("JPG").fetchSemanticsNodes().isNotEmpty() }
        return ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ConverterViewModel::class.java]
    }


    /**
     * savedBefore + 2 assumes two picked images, each saving one file.
     */
    private fun convertAndSave(format: String, savedBefore: Int) {
        // Scrolls first because the format option may lie outside the visible area.
        compose.onNodeWithText(format).performScrollTo().performClick()
        compose.onNodeWithText("Convert").performClick()
        waitFor { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Save").performClick()
        waitFor { savedWithBytes(savedBefore + 2) }
    }

    @Test
    fun convertsToJpgAndPdfThenSavesToTheMediaStore() {
        val vm = pick("a.png", "b.png")

        // PNG -> JPG; the result lists both; the second is compared before saving.
        compose.onNodeWithText("JPG").performScrollTo().performClick()
        compose.onNodeWithText("Convert").performClick()
        // Both outputs must exist and Save must be shown before the result is used.
        waitFor { vm.outputImages.value.size == 2 && compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Later").performClick()
        compose.onNodeWithText("OK").performClick()
        for (out in vm.outputImages.value) {
            // Bytes are masked with 0xFF to compare them as unsigned values; FF D8 FF opens every
            // JPEG here.
            assertEquals(listOf(0xFF, 0xD8, 0xFF), File(out.uri.path!!).readBytes().take(3).map { it.toInt() and 0xFF })
        }
        // The label joins size and resolution with a middle dot. The second node carrying b's
        // label opens the comparison.
        compose.onAllNodesWithText(vm.outputImages.value[1].let { "${it.getSizeWithUnit()} · ${it.getResolution()}" })[1].performClick()
        // The comparison loads b.png as its input.
        assertEquals("b.png", vm.inputImage.value.displayName)
        // The picked original (a content:// URI) shows its picture beside the result.
        compose.onNodeWithContentDescription("b.png").assertExists()
        compose.onNodeWithText("Back").performClick()
        compose.onNodeWithText("Save").performClick()
        waitFor { savedWithBytes(2) }

        // Then to PDF: two PDFs under Documents.
        convertAndSave("PDF", 2)
        // The first five bytes of every output must be the PDF header.
        for (out in vm.outputImages.value) assertEquals("%PDF-", String(File(out.uri.path!!).readBytes().copyOf(5)))

        val rows = savedToMediaStore()
        // Rows come back in save order: the two JPGs under DCIM, then the two PDFs under
        // Documents.
        assertEquals(listOf("DCIM/ImageConverter", "DCIM/ImageConverter", "Documents/ImageConverter", "Documents/ImageConverter"), rows.map { it.second })
        assertTrue(rows[0].first.startsWith("input_temp_") && rows[0].first.contains("_Converter_PNG") && rows[0].first.endsWith(".jpg"))
        assertTrue(rows[2].first.endsWith(".pdf"))

        // The console file allows a free user 2 conversions a day: the third tap logs
        // daily_limit_reached and opens the store (IN_APP), the next one the unlock dialog.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // The loop above drained earlier started intents, so the next one read must come from this
        // tap.
        compose.onNodeWithText("Convert").performClick()
        val (event, params) = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("daily_limit_reached" to "convert", event to params!!.getString("type"))
        assertEquals(ZennoToActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The next tap at the limit shows the dialog instead of opening the store.
        compose.onNodeWithText("Convert").performClick()
        compose.onNodeWithText("Daily limit reached").assertExists()
        // No new row was saved, so the count stays at the four from before.
        assertEquals(4, savedToMediaStore().size)
    }

    @Test
    fun cancelStopsAndKeepsOnlyFinishedItems() {
        // Three images, so a cancel during the first leaves work unfinished.
        val vm = pick("c.png", "d.png", "e.png")
        compose.onNodeWithText("Convert").performClick()
        // Cancelled while the first image is converted or held on screen (its minimum 2 s).
        waitFor { vm.job != null }
        // The reference is kept so its completion can be awaited after the cancel.
        val job = vm.job!!
        compose.onNodeWithText("Cancel").performClick()
        waitFor { job.isCompleted }
        // Cancelling resets progress to 0.
        assertEquals(0, vm.progressFlow.value)
        val outs = vm.outputImages.value
        // At most the first image can have finished, and every output kept has bytes on disk.
        assertTrue(outs.size <= 1)
        assertTrue(outs.all { File(it.uri.path!!).length() > 0 })
        // Save is not offered after a cancel.
        assertTrue(compose.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty())
    }
}
