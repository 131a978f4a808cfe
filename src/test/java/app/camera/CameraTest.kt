/*
 * Drives the camera screen reached from the picker's camera shortcut. openCamera registers
 * TestMediaProvider, writes a 40x30 PNG into the cache and adds it to the media store. It then
 * opens Convert and taps the shortcut, waiting up to 5 s for the camera controls. The tests read
 * state from the CameraViewModel kept in the activity's ViewModelStore. answer replays the
 * activity's last permission request back into it with each permission's current grant state. That
 * lets the second test walk denial, the rationale screen and the later grant in order.
 */
package app.camera

import android.Manifest
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.addToMediaStore
import app.album.TestMediaProvider
import app.idleFor
import app.events.Success
import app.mainThreadComposeRule
import app.startFeature
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.main.MainActivity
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
import org.robolectric.util.ReflectionHelpers
import java.io.File

// The camera from the picker's shortcut: switch, flash, shoot, and save into the picker's album.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {
    @get:Rule val compose = mainThreadComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<ImageConverterApplication>()

    // MainActivity's Convert, a picture in the picker, then its camera shortcut.
    private fun openCamera(): MainActivity {
        // Registered before the photo is added so the insert lands in the test table.
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val photo = File(app.cacheDir, "old.png")
        // A blank 40x30 bitmap saved as PNG; the quality argument has no effect on PNG output.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        addToMediaStore(photo, 40, 30)
        val activity = compose.startFeature("Convert", "old.png")
        compose.onNode(hasContentDescription("camera")).performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Switch camera").fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    @Test
    fun switchesFlashShootsAndSavesIntoTheAlbumFolder() {
        // Both permissions are granted up front, so the camera opens straight to its preview.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = openCamera()
        // get returns the instance already held in the activity's store if one exists; the factory
        // is used only otherwise.
        val camera = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[CameraViewModel::class.java]

        compose.onNodeWithText("Switch camera").performClick()
        // One tap on Switch camera turns frontCamera to true.
        assertEquals(true, camera.frontCamera.value)
        // on -> auto -> off -> on
        compose.onNodeWithText("Flash on").performClick()
        compose.onNodeWithText("Flash auto").performClick()
        // After the on and auto taps, the flash mode reads 2.
        assertEquals(2, camera.flashMode.value)
        compose.onNodeWithText("Take photo").performClick()
        compose.waitForIdle()
        // The 640x480 frame at rotation 90 comes back turned upright (480x640).
        val shot = camera.screenshot.value as Bitmap
        assertEquals(480, shot.width)
        compose.onNodeWithText("Save").performClick()
        // Each poll advances the looper 100 ms so the save can finish; Success then carries the
        // inserted row's Uri.
        compose.waitUntil(5000) { idleFor(100); camera.cameraStatus.value is Success }
        // The row id is parsed from that Uri and looked up directly in the provider's table.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("relative_path", "mime_type", "_data"),
            "_id = ?", arrayOf("${ContentUris.parseId((camera.cameraStatus.value as Success).data as Uri)}"), null)!!.use { c ->
            assertTrue(c.moveToFirst())
            // The album the picker shows (Camera) is the folder the shot goes to.
            assertEquals("DCIM/Camera", c.getString(0))
            assertEquals("image/jpeg", c.getString(1))
            val bytes = File(c.getString(2)).readBytes()
            // A saved JPEG must start with FF D8.
            assertTrue(bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
            // Decoding the saved bytes confirms the file itself is upright, 480 wide.
            assertEquals(480, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        }
    }

    // As the system's permission dialog answers the last request: each permission as the app now holds it.
    private fun answer(activity: android.app.Activity) = compose.runOnUiThread {
        // The shadow records the activity's last permission request, with its code and permission
        // names.
        val request = shadowOf(activity).lastRequestedPermission
        // Each name maps to PERMISSION_GRANTED or PERMISSION_DENIED according to what the app
        // holds right now.
        val results = request.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray()
        // Invokes the activity's own result dispatch by reflection, with names and results in the
        // intent extras the framework uses, on the UI thread.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode),
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)))
    }

    /** Denied with a rationale: the screen says so and offers to ask again, no Take photo; after the grant, preview and Take photo. */
    @Test
    fun deniedCameraSaysSoAndAsksAgain() {
        // Only media access is granted; camera access stays denied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // With the rationale flag set, the screen shows its explanation instead of the preview.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val activity = openCamera()
        compose.onNodeWithText("Camera access is needed to take photos.").assertExists()
        assertTrue(compose.onAllNodesWithText("Take photo").fetchSemanticsNodes().isEmpty())

        // The system answers the storage request MainActivity made at its start (one request at a time).
        answer(activity)
        compose.onNodeWithText("Allow camera").performClick()
        // Allow camera issues a fresh request naming only CAMERA.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The permission is granted before the answer, so the replayed result reports it as
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        answer(activity)
        compose.onNodeWithText("Take photo").performClick()
        compose.waitForIdle()
        val camera = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[CameraViewModel::class.java]
        // A Bitmap in screenshot shows the photo was actually taken after the late grant.
        assertTrue(camera.screenshot.value is Bitmap)
    }
}
