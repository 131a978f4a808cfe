package app.gallery2

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.addToMediaStore
import app.album.TestMediaProvider
import app.file.SaveBitmapToAppFolder
import app.idleFor
import app.mainThreadComposeRule
import app.startFeature
import com.misalio.imageconverter.ImageConverterApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Images the test makes, picked from the main screen's Photo grid. Two can be merged; four are laid
// out in a template for four, the collage is captured and saved as a JPEG, and the app goes home.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoGridTest {
    @get:Rule val compose = mainThreadComposeRule()

    private val colours = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)

    // Picks the first count of the test's images in the photo grid's picker and goes on to the
    // merge screen.
    private fun pickImages(count: Int): ImageConverterApplication {
        val app = ApplicationProvider.getApplicationContext<ImageConverterApplication>()
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        colours.forEachIndexed { i, colour ->
            val file = File(app.cacheDir, "in$i.png")
            file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            addToMediaStore(file, 64, 64)
        }
        // Coil loads on the main thread here, so the compose rule's idling covers the loads.
        coil.Coil.setImageLoader(coil.ImageLoader.Builder(app).dispatcher(kotlinx.coroutines.Dispatchers.Main.immediate).build())
        compose.startFeature("Photo grid", "in3.png")
        for (i in 0 until count) compose.onNodeWithContentDescription("in$i.png").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(5000) { idleFor(200); compose.onAllNodesWithText("Merge").fetchSemanticsNodes().isNotEmpty() }
        return app
    }

    @Test
    fun twoImagesCanBeMerged() {
        pickImages(2)
        compose.onNodeWithText("Merge").assertIsEnabled()
    }

    @Test
    fun fourImagesAreLaidOutCapturedAndSavedToDcim() {
        val app = pickImages(4)
        // Another template for four: one large image over three.
        compose.onNodeWithContentDescription("template 6").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Merge").performClick()
        // The interstitial stand-in closes after a second.
        compose.waitUntil(10_000) { idleFor(200); compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasSetTextAction()).performTextReplacement("collage")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(10_000) { idleFor(200); compose.onAllNodesWithText("Convert").fetchSemanticsNodes().isNotEmpty() }

        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_display_name", "mime_type", "_data"),
            "relative_path = ?", arrayOf("DCIM/ImageConverter"), null)!!.use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertTrue(c.getString(0).startsWith("collage"))
            assertEquals("image/jpeg", c.getString(1))
            compose.waitUntil(10_000) { File(c.getString(2)).length() > 0 }
            val jpeg = File(c.getString(2)).readBytes()
            assertTrue(jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
            val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
            assertTrue(colours.all { hasColour(decoded, it) })
        }
    }

    // Asked for a PNG, the save labels its row with the type of the bytes it wrote.
    @Test
    fun savedRowIsLabelledWithItsBytesType() {
        val app = ApplicationProvider.getApplicationContext<ImageConverterApplication>()
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        runBlocking { flow<Any> { SaveBitmapToAppFolder(app, "grid.png", "image/png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }.first() }
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("mime_type", "_data"),
            "_display_name = ?", arrayOf("grid.png"), null)!!.use { c ->
            c.moveToFirst()
            val bytes = File(c.getString(1)).readBytes()
            val jpeg = bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()
            assertEquals(if (jpeg) "image/jpeg" else "image/png", c.getString(0))
        }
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
