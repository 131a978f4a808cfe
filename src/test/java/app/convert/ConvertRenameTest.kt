/*
 * Hosts the converter's result screen alone in a NavHost and drives a rename through its dialog. A
 * ConverterViewModel is preloaded with one source entry and one output, a JPEG that ffmpeg writes
 * into the cache. The test clicks the output's name, replaces the dialog's text, confirms and
 * saves. It then checks two things: the display name of the row saved in the test media provider,
 * and the output's name in the view model. The provider is registered and the review flag is set
 * before anything is composed.
 */
package app.convert

import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.album.TestMediaProvider
import app.conversion.ConverterViewModel
import app.idleFor
import app.imageconverter.viewmodel.ConverterResultScreen
import app.imageconverter.viewmodel.MainViewModel
import app.mainThreadActivityComposeRule
import app.navigation.Screen
import app.withComponentActivity
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.data.dto.ImageData
import managers.InAppReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

// The result screen's rename dialog: the typed name is the one the image is saved under. (Typing into a
// dialog never goes idle under the native graphics MainActivity needs, so this hosts the screen alone.)
@RunWith(RobolectricTestRunner::class)
class ConvertRenameTest {
    /**
     * Not annotated as a rule itself: withComponentActivity wraps it, and that wrapper is the rule
     * JUnit runs.
     */
    val compose = mainThreadActivityComposeRule()
    @get:Rule val rules = withComponentActivity(compose)
    private val app get() = RuntimeEnvironment.getApplication() as ImageConverterApplication

    @Test
    fun renamedResultIsSavedUnderTheTypedName() {
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        // Stores the review pop-up as already shown in settings before the screen is composed and
        // reads them.
        app.settingsPrefs.setAlreadyShowPopUpReview()
        // The first click below looks for this exact file name, so the output and the clicked text
        // must match.
        val file = File(app.cacheDir, "a_converted.jpg")
        // A non-zero ffmpeg exit fails here, before any UI is composed.
        assertEquals(0, ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=40x30", "-frames:v", "1",
            "-update", "1", file.path).inheritIO().start().waitFor())
        val vm = ConverterViewModel()
        // The test never writes a.png; the view model only gets its metadata: name, size 1000, PNG
        // type and 40x30.
        vm.updateSelectedImages(listOf(ImageData(Uri.fromFile(File(app.cacheDir, "a.png")), "a.png", 1000, "image/png", 40, 30)))
        // The output is set straight on the view model's state, with the length of the file ffmpeg
        // actually wrote.
        vm.outputImages.value = listOf(ImageData(Uri.fromFile(file), file.name, file.length(), "image/jpeg", 40, 30))
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, Screen.CONVERTER_RESULT.route) {
                // Registers the edit route with empty content, so the graph holds that destination
                // alongside the result screen.
                composable(Screen.EDIT_IMAGE.route) {}
                composable(Screen.CONVERTER_RESULT.route) {
                    ConverterResultScreen(nav, vm, MainViewModel(), app.adManager, app.billingManager, app.settingsPrefs,
                        InAppReviewManager(app), app.dailyLimitManager)
                }
            }
        }
        // Clicking the output's file name opens the rename dialog.
        compose.onNodeWithText("a_converted.jpg").performClick()
        // onNode requires exactly one match, so the dialog must hold a single editable field; the
        // whole text, extension included, becomes "renamed".
        compose.onNode(hasSetTextAction()).performTextReplacement("renamed")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Save").performClick()
        // Polls for up to 10 seconds, advancing idle time 200 ms per check, until the provider
        // holds exactly one image row.
        compose.waitUntil(10_000) { idleFor(200); count() == 1 }
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_display_name"), null, null, null)!!.use { c ->
            c.moveToFirst()
            // The failure message is the actual name; the saved name must start with the typed
            // text followed by "_Converter_PNG".
            assertTrue(c.getString(0), c.getString(0).startsWith("renamed_Converter_PNG"))
        }
        // The view model's output carries the typed name without any extension.
        assertEquals("renamed", vm.outputImages.value[0].displayName)
    }

    /**
     * Counts every row of the images collection; there is no selection, so earlier rows would
     * count too.
     */
    private fun count() = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }
}
