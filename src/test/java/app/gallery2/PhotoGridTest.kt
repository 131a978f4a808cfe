package app.gallery2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.album.ImageOpenAction
import app.imageconverter.viewmodel.PhotoGridMergeScreen
import app.imageconverter.viewmodel.PhotoGridResultScreen
import app.navigation.Screen
import com.misalio.imageconverter.ImageConverterApplication
import app.file.MediaManager
import com.misalio.imageconverter.data.dto.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

// Four images the test makes go from the picker's Next through the merge and result screens: the
// template for four lays them out, the collage is captured and saved as a JPEG, and the app goes home.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoGridTest {
    val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = app.withComponentActivity(compose)

    private val colours = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)

    @Test
    fun fourImagesAreLaidOutCapturedAndSavedToDcim() {
        val activity = compose.activity
        val images = colours.mapIndexed { i, colour ->
            val file = File(activity.cacheDir, "in$i.png")
            file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            ImageData(Uri.fromFile(file), "in$i.png")
        }
        // Coil loads on the main thread here, so the compose rule's idling covers the loads.
        val main = kotlinx.coroutines.Dispatchers.Main.immediate
        coil.Coil.setImageLoader(coil.ImageLoader.Builder(activity).dispatcher(main).build())
        val app = activity.application as ImageConverterApplication
        val viewModel = GalleryViewModel(MediaManager())
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, Screen.PHOTO_GRID.route) {
                composable(Screen.PHOTO_GRID.route) { Text("picker") }
                composable(Screen.PHOTO_GRID_MERGE.route) { PhotoGridMergeScreen(nav, viewModel, app.billingManager, app.adManager) }
                composable(Screen.PHOTO_GRID_RESULT.route) { PhotoGridResultScreen(nav, viewModel, app.adManager, app.billingManager) }
                composable(Screen.HOME.route) { Text("home") }
            }
        }
        // The picker's Next with four picked images.
        compose.runOnUiThread { ImageOpenAction(null, app.adManager, viewModel, nav, 2)(images) }
        compose.waitForIdle()
        // Another template for four: one large image over three.
        compose.onNodeWithContentDescription("template 6").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Merge").performClick()
        // The interstitial stand-in closes after a second.
        compose.waitUntil(10_000) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty()
        }
        val shot = viewModel.thumbnailSizeState.value.asAndroidBitmap()
        assertTrue(colours.all { hasColour(shot, it) })

        val resolver = activity.contentResolver
        val saved = ByteArrayOutputStream()
        shadowOf(resolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
        compose.onNode(hasSetTextAction()).performTextReplacement("collage")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(10_000) { saved.size() > 0 }
        compose.onNodeWithText("home").assertExists()

        val inserts = shadowOf(resolver).insertStatements
        assertEquals(1, inserts.size)
        val values = inserts[0].contentValues
        assertEquals("DCIM/ImageConverter", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val jpeg = saved.toByteArray()
        assertTrue(jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
        val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertTrue(colours.all { hasColour(decoded, it) })
    }

    // A pixel within a JPEG's tolerance of the colour.
    private fun hasColour(bitmap: Bitmap, colour: Int): Boolean {
        for (y in 0 until bitmap.height step 4) for (x in 0 until bitmap.width step 4) {
            val p = bitmap.getPixel(x, y)
            if (Math.abs(Color.red(p) - Color.red(colour)) < 40 && Math.abs(Color.green(p) - Color.green(colour)) < 40 &&
                Math.abs(Color.blue(p) - Color.blue(colour)) < 40) return true
        }
        return false
    }
}
