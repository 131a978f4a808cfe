package app.camera

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.events.Success
import app.file.MediaManager
import app.imageconverter.viewmodel.CameraResultScreen
import app.imageconverter.viewmodel.CameraScreen
import app.imageconverter.viewmodel.MainViewModel
import app.navigation.Screen
import com.misalio.imageconverter.data.dto.Album
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = app.withComponentActivity(compose)

    /** The device's media store: rows in memory, files in a temp folder. */
    class MediaStoreProvider : ContentProvider() {
        val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values).apply { put(MediaStore.MediaColumns._ID, rows.size + 1L) }
            return Uri.withAppendedPath(uri, rows.size.toString())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
        fun file(uri: Uri) = File(context!!.cacheDir, "media-${uri.lastPathSegment}")
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
            return MatrixCursor(columns).apply { rows.forEach { r -> addRow(columns.map { r.get(it) }) } }
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun switchesFlashShootsAndSavesIntoTheAlbumFolder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val store = Robolectric.buildContentProvider(MediaStoreProvider::class.java)
            .create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()
        val camera = CameraViewModel(MediaManager())
        val main = MainViewModel().apply { selectedAlbum.value = Album("1", "Daily") }
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, Screen.CAMERA.route) {
                composable(Screen.HOME.route) {}
                composable(Screen.CAMERA.route) { CameraScreen(nav, camera) }
                composable(Screen.CAMERA_RESULT.route) { CameraResultScreen(nav, camera, main) }
            }
        }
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
        compose.waitUntil(5000) { shadowOf(android.os.Looper.getMainLooper()).idle(); camera.cameraStatus.value is Success }
        val row = store.rows.single()
        assertEquals("DCIM/Daily", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/jpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val bytes = store.file((camera.cameraStatus.value as Success).data as Uri).readBytes()
        assertTrue(bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
        assertEquals(480, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
    }
}
