package app.album

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.conversion.ConverterViewModel
import app.file.MediaManager
import app.imageconverter.viewmodel.GalleryViewModel
import app.model.SortType
import app.navigation.Screen
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device's media store for the test: one images table behind the "media" authority. */
class TestMediaProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, _display_name TEXT, " +
            "_size INTEGER, mime_type TEXT, width INTEGER, height INTEGER, date_added INTEGER)")
        return true
    }
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        db.query("images", projection, selection, args, null, null, sortOrder)
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h3000dp")
class PickerTest {
    val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = app.withComponentActivity(compose)

    private val application get() = ApplicationProvider.getApplicationContext<ImageConverterApplication>()

    private fun insertImages() {
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // 25 photos in Camera (newest) and 5 downloads, as the camera and a browser would add them.
        val albums = List(25) { "Camera" } + List(5) { "Download" }
        albums.forEachIndexed { i, bucket ->
            application.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.BUCKET_ID, bucket.hashCode().toString())
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket)
                put(MediaStore.Images.Media.DISPLAY_NAME, "img%02d.jpg".format(i + 1))
                put(MediaStore.Images.Media.SIZE, 1000L * ((i * 7) % 30 + 1))
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.WIDTH, 40)
                put(MediaStore.Images.Media.HEIGHT, 30)
                put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L + (if (bucket == "Camera") 100 + i else i))
            })
        }
    }

    @Test
    fun picksFromAlbumsSortsSelectsAndStopsAFreeUserAfterTwenty() {
        insertImages()
        val gallery = GalleryViewModel(MediaManager())
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, Screen.CONVERTER.route) {
                composable(Screen.CONVERTER.route) {
                    AlbumPickerParts.ShowMainScreen(nav, ConverterViewModel(), gallery, application.billingManager, application.adManager, currentComposer, 0)
                }
                composable(Screen.CAMERA.route) { Text("camera screen") }
            }
        }
        // Albums: loaded after the permission, newest album first; the album sheet switches.
        compose.waitUntil(5000) { gallery.albums.value.size == 2 }
        compose.onNodeWithText("Camera").performClick()
        compose.onNodeWithText("Download (5)").performClick()
        compose.waitUntil(2000) { gallery.album.value.bucketName == "Download" }
        compose.onNodeWithContentDescription("img30.jpg").assertExists()
        compose.onNodeWithText("Download").performClick()
        compose.onNodeWithText("Camera (25)").performClick()
        compose.waitUntil(2000) { gallery.album.value.bucketName == "Camera" }

        // Sort by name A-Z from the sort sheet.
        compose.onNodeWithText("Sort by").performClick()
        compose.onNodeWithText("Name A-Z").performClick()
        compose.waitForIdle()
        assertEquals(SortType.NameAToZ, gallery.sortType.value)
        assertEquals((1..25).map { "img%02d.jpg".format(it) }, gallery.album.value.images.map { it.displayName })

        // Tapping toggles the selection.
        compose.onNodeWithContentDescription("img01.jpg").performClick()
        compose.onNodeWithText("Selected: 1").assertExists()
        compose.onNodeWithContentDescription("img01.jpg").performClick()
        compose.onNodeWithText("Selected: 1").assertDoesNotExist()

        // A free user picks 20; the 21st opens the store (IN_APP) once, then the limit dialog.
        for (i in 1..20) compose.onNodeWithContentDescription("img%02d.jpg".format(i)).performClick()
        compose.onNodeWithText("Selected: 20").assertExists()
        compose.onNodeWithContentDescription("img21.jpg").performClick()
        compose.waitForIdle()
        val store = shadowOf(compose.activity).nextStartedActivity
        assertEquals(ZennoToActivity::class.java.name, store.component?.className)
        assertEquals("IN_APP", store.getStringExtra("ARG_DS_TYPE"))
        compose.onNodeWithText("Selected: 20").assertExists()
        compose.onNodeWithContentDescription("img21.jpg").performClick()
        compose.onNodeWithText("Watch a short video to get one more free use.").assertExists()
        compose.onNodeWithText("Premium").performClick()
        compose.onNodeWithText("Watch a short video to get one more free use.").assertDoesNotExist()
        assertEquals(ZennoToActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)

        // The camera shortcut opens the camera route.
        compose.onNode(hasContentDescription("camera")).performClick()
        compose.onNodeWithText("camera screen").assertExists()
    }
}
