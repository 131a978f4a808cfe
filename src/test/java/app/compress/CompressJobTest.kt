package app.compress

import android.Manifest
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.addToMediaStore
import app.album.CompressViewModel
import app.album.TestMediaProvider
import app.idleFor
import app.mainThreadComposeRule
import app.savedToMediaStore
import app.savedWithBytes
import app.model.CompressLevel
import app.startFeature
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.data.dto.ImageData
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

// The compress job as a user runs it from the main screen: pick, level, compress, result with stars,
// compare, save one, then a target size and a resolution, save all; then the daily limit.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressJobTest {
    @get:Rule val compose = mainThreadComposeRule()
    private val app get() = RuntimeEnvironment.getApplication() as ImageConverterApplication

    private fun jpeg(name: String): ImageData {
        val file = File(app.cacheDir, name)
        val p = ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=640x480",
            "-frames:v", "1", "-q:v", "1", "-update", "1", file.path).inheritIO().start()
        assertEquals(0, p.waitFor())
        addToMediaStore(file, 640, 480)
        return ImageData(size = file.length())
    }

    private fun waitFor(what: () -> Boolean) = compose.waitUntil(60_000) { idleFor(200); what() }

    // Pick the image in the picker and go on to the options. Once the app has saved, the picker opens
    // on its folder, the newest album; the camera's is then chosen in the album sheet.
    private fun pick(name: String, afterSave: Boolean = false) {
        if (afterSave) {
            waitFor { compose.onAllNodesWithText("ImageConverter").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("ImageConverter").performClick()
            compose.onNodeWithText("Camera (2)").performClick()
        }
        compose.onNodeWithContentDescription(name).performClick()
        compose.onNodeWithText("Next").performClick()
        waitFor { compose.onAllNodesWithText("Compress").fetchSemanticsNodes().isNotEmpty() }
    }

    // Compress; the app goes to the result at 100%.
    private fun compress(vm: CompressViewModel): ImageData {
        compose.onNodeWithText("Compress").performClick()
        waitFor { compose.onAllNodesWithText("Save all").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(vm.errorState.value.toString(), 0, vm.progressPercent.value)
        return vm.outputImages.value.single()
    }

    // A custom target: the refused text clears the field and compresses nothing; then the given one compresses.
    private fun compressCustom(vm: CompressViewModel, level: String, refused: String, value: String): ImageData {
        compose.onNodeWithText(level).performClick()
        val field = compose.onNode(hasSetTextAction())
        field.performTextReplacement(refused)
        compose.onNodeWithText("Compress").performClick()
        idleFor(1500)
        assertEquals("", field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        assertTrue(compose.onAllNodesWithText("Save all").fetchSemanticsNodes().isEmpty())
        field.performTextReplacement(value)
        return compress(vm)
    }

    @Test
    fun compressesAtLowQualityAndTargetSizeThenSaves() {
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val first = jpeg("a.jpg")
        val second = jpeg("b.jpg")
        val activity = compose.startFeature("Compress", "b.jpg")
        val vm = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[CompressViewModel::class.java]

        // The presets sit on the 80-100 quality slider, and the slider snaps to a preset's value.
        pick("a.jpg")
        val slider = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
        compose.onNodeWithText("High").performClick()
        assertEquals(80f, slider.fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current)
        compose.onNodeWithText("80%").assertExists()
        slider.performSemanticsAction(SemanticsActions.SetProgress) { it(90f) }
        assertEquals(CompressLevel.Medium, vm.compressLevel.value)
        compose.onNodeWithText("90%").assertExists()
        // Low: the slider's quality 100.
        compose.onNodeWithText("Low").performClick()
        compose.onNodeWithText("100%").assertExists()
        val low = compress(vm)
        assertEquals(CompressLevel.Low, vm.compressLevel.value)
        // Job 14: after the first result the rating prompt asks once; Rate requests the review.
        compose.onNodeWithText("Rate").performClick()
        assertTrue(app.settingsPrefs.alreadyShowPopUpReview)
        // Stars: ceil(result size x 5 / original size).
        compose.onNodeWithText("★".repeat(Math.ceil(low.size * 5.0 / first.size).toInt()), substring = true).assertExists()
        // Compare, the original's picture beside the result; then save this one under a typed name.
        compose.onNodeWithText(low.displayName).performClick()
        compose.onNodeWithContentDescription("a.jpg").assertExists()
        compose.onNodeWithText("Back").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("mine")
        compose.onNodeWithText("OK").performClick()
        waitFor { savedToMediaStore().size == 1 }
        assertTrue(savedToMediaStore()[0].first, savedToMediaStore()[0].first.startsWith("mine_Compressor_JPG_"))

        // Back to the picker, a screen at a time; the other image at a custom target size, a third
        // of it, typed in KB after a refused 0.
        repeat(2) { compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
        val targetKb = second.size / 3 / 1024
        pick("b.jpg", afterSave = true)
        val sized = compressCustom(vm, "CustomFileSize", "0", "$targetKb")
        compose.onNodeWithText("Rate").assertDoesNotExist()
        for ((out, input, limit) in listOf(Triple(low, first, first.size - 1), Triple(sized, second, targetKb * 1024))) {
            val bytes = File(out.uri.path!!).readBytes()
            assertTrue(bytes.size in 1..limit && out.size < input.size)
            assertEquals(listOf(0xFF, 0xD8, 0xFF), bytes.take(3).map { it.toInt() and 0xFF })
        }

        // And at a custom resolution, after a refused 0x0.
        repeat(2) { compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
        pick("b.jpg", afterSave = true)
        val resized = compressCustom(vm, "CustomResolution", "0x0", "320x240")
        assertEquals(320 to 240, resized.width to resized.height)

        // Save all: into the media store, and home.
        compose.onNodeWithText("Save all").performClick()
        waitFor { savedWithBytes(2) }
        compose.onNodeWithText("Convert").assertExists()

        // The console file allows a free user 3 compressions a day: the fourth tap logs
        // daily_limit_reached and opens the store (IN_APP) instead of compressing. The picker opens
        // on the newest album, the app's own folder.
        val saved = savedToMediaStore()[0].first
        compose.onNodeWithText("Compress").performClick()
        waitFor { compose.onAllNodesWithContentDescription(saved).fetchSemanticsNodes().isNotEmpty() }
        pick(saved)
        while (shadowOf(activity).nextStartedActivity != null) Unit
        compose.onNodeWithText("Compress").performClick()
        val (event, params) = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("daily_limit_reached" to "compress", event to params!!.getString("type"))
        assertEquals(ZennoToActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
