package app.gallery2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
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

// Four images the test makes are laid out by the template for four, captured, and saved as a JPEG.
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
        val capture = CaptureController(20L)
        // Coil loads on the main thread here, so the compose rule's idling covers the loads.
        val main = kotlinx.coroutines.Dispatchers.Main.immediate
        coil.Coil.setImageLoader(coil.ImageLoader.Builder(activity).dispatcher(main).build())
        compose.setContent {
            capture.view = LocalView.current
            Box(Modifier.width(200.dp).then(capture.modifier)) {
                TemplateLayoutUi.TemplateLayout(null, images, 2131165474, currentComposer, 0)
            }
        }
        // The images load asynchronously; capture until all four colours show.
        compose.waitUntil(10_000) {
            capture.capture()
            val shot = capture.bitmapState.value ?: return@waitUntil false
            colours.all { hasColour(shot, it) }
        }

        val resolver = activity.contentResolver
        val saved = ByteArrayOutputStream()
        shadowOf(resolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
        val viewModel = GalleryViewModel(MediaManager())
        viewModel.albumsFlow.value = images
        viewModel.saveBitmap(activity, "collage", capture.bitmapState.value!!)
        compose.waitUntil(10_000) { saved.size() > 0 }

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
