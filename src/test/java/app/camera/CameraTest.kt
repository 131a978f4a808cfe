package app.camera

import android.Manifest
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.addToMediaStore
import app.album.TestMediaProvider
import app.idleFor
import app.events.Success
import app.startFeature
import com.misalio.imageconverter.ImageConverterApplication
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

// The camera from the picker's shortcut: switch, flash, shoot, and save into the picker's album.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun switchesFlashShootsAndSavesIntoTheAlbumFolder() {
        val app = ApplicationProvider.getApplicationContext<ImageConverterApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val photo = File(app.cacheDir, "old.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        addToMediaStore(photo, 40, 30)
        val activity = compose.startFeature("Convert", "old.png")
        compose.onNode(hasContentDescription("camera")).performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Take photo").fetchSemanticsNodes().isNotEmpty() }
        val camera = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[CameraViewModel::class.java]

        compose.onNodeWithText("Switch camera").performClick()
        assertEquals(true, camera.frontCamera.value)
        // on -> auto -> off -> on
        compose.onNodeWithText("Flash on").performClick()
        compose.onNodeWithText("Flash auto").performClick()
        assertEquals(2, camera.flashMode.value)
        compose.onNodeWithText("Take photo").performClick()
        compose.waitForIdle()
        // The 640x480 frame at rotation 90 comes back turned upright (480x640).
        val shot = camera.screenshot.value as Bitmap
        assertEquals(480, shot.width)
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5000) { idleFor(100); camera.cameraStatus.value is Success }
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("relative_path", "mime_type", "_data"),
            "_id = ?", arrayOf("${ContentUris.parseId((camera.cameraStatus.value as Success).data as Uri)}"), null)!!.use { c ->
            assertTrue(c.moveToFirst())
            // The album the picker shows (Camera) is the folder the shot goes to.
            assertEquals("DCIM/Camera", c.getString(0))
            assertEquals("image/jpeg", c.getString(1))
            val bytes = File(c.getString(2)).readBytes()
            assertTrue(bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
            assertEquals(480, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        }
    }
}
