/*
 * Serves an in-memory images table through TestMediaProvider under the media authority and drives
 * the picker over it. insertImages registers the provider and grants read access; both must happen
 * before startFeature so the picker loads on launch. It then inserts 30 rows through the content
 * resolver. The picker reads rows via query and opens each row's bytes via openFile, which
 * resolves the row's _data path. The test finds thumbnails by their content description, which is
 * each row's display name, and walks album switching, name sorting, selection toggling and the
 * selection limit.
 */
package app.album

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import app.idleFor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithContentDescription
import org.robolectric.annotation.GraphicsMode
import java.io.File
import app.mainThreadComposeRule
import app.startFeature
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The device's media store for the test: one images table behind the "media" authority. A row's
 * bytes are its _data file (as a camera wrote it), or a new file for a row the app inserts.
 */
class TestMediaProvider : ContentProvider() {
    /**
     * Created in onCreate as an in-memory database, so its rows live only as long as this provider
     * instance.
     */
    private lateinit var db: SQLiteDatabase
    /**
     * Whitelist for insert: keys outside it are dropped, so the insert never names a column the
     * table lacks.
     */
    private val columns = setOf("_id", "bucket_id", "bucket_display_name", "_display_name", "_size", "mime_type", "width", "height",
        "date_added", "relative_path", "_data")
    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, _display_name TEXT, " +
            "_size INTEGER, mime_type TEXT, width INTEGER, height INTEGER, date_added INTEGER, relative_path TEXT, _data TEXT)")
        return true
    }
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The copy lets the filtering and additions below leave the caller's ContentValues
        // untouched.
        val row = ContentValues(values).apply {
            keySet().retainAll(columns)
            // Gives a row the app inserts a real temp file, so a later openFile for writing on its
            // id has somewhere to put the bytes.
            if (!containsKey("_data")) put("_data", File.createTempFile("media", null).path)
            // As the media store does for a row the app saves: its folder is its album, added now.
            getAsString("relative_path")?.trimEnd('/')?.substringAfterLast('/')?.let { put("bucket_id", it); put("bucket_display_name", it) }
            // Seconds, like the rows in insertImages, so a freshly saved row sorts after them as
            // the newest.
            if (!containsKey("date_added")) put("date_added", System.currentTimeMillis() / 1000)
        }
        // The new rowid is appended to the given URI; openFile and the callers later read it back
        // with ContentUris.parseId.
        return ContentUris.withAppendedId(uri, db.insert("images", null, row))
    }
    /**
     * Looks up the row's _data path by the id in the URI and opens that file in the requested
     * mode, such as "r" or "w".
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        db.query("images", arrayOf("_data"), "_id = ?", arrayOf("${ContentUris.parseId(uri)}"), null, null, null).use {
            it.moveToFirst()
            ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.parseMode(mode))
        }
    /**
     * The URI is ignored: every query under the authority reads the same images table with the
     * caller's projection, selection and order, and the caller closes the cursor.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        db.query("images", projection, selection, args, null, null, sortOrder)
    override fun getType(uri: Uri): String? = null
    /**
     * Update and delete change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}

/**
 * The 3000dp-tall screen lets the grid lay out all 25 thumbnails at once, so each one can be found
 * by its description without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickerTest {
    @get:Rule val compose = mainThreadComposeRule()

    private val application get() = ApplicationProvider.getApplicationContext<ImageConverterApplication>()

    private fun insertImages() {
        // Registered before any insert so the resolver routes MediaStore URIs to this provider.
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // 25 photos in Camera (newest) and 5 downloads, as the camera and a browser would add them.
        val albums = List(25) { "Camera" } + List(5) { "Download" }
        // Index i runs from 0 to 29. Camera takes i = 0..24 (img01..img25, date_added
        // 1_700_000_100..124). Download takes i = 25..29 (img26..img30, date_added
        // 1_700_000_025..029), so every Camera row is newer than every Download row.
        albums.forEachIndexed { i, bucket ->
            application.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.BUCKET_ID, bucket.hashCode().toString())
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket)
                put(MediaStore.Images.Media.DISPLAY_NAME, "img%02d.jpg".format(i + 1))
                // Because 7 and 30 share no factor, (i*7)%30 covers 0..29 once each, giving 30
                // distinct sizes from 1000 to 30000. For example, i=1 gives 8000 and i=5 gives
                // 6000.
                put(MediaStore.Images.Media.SIZE, 1000L * ((i * 7) % 30 + 1))
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.WIDTH, 40)
                put(MediaStore.Images.Media.HEIGHT, 30)
                put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L + (if (bucket == "Camera") 100 + i else i))
            })
        }
    }

    /**
     * True once at least one node carries exactly this description; the waits below poll it.
     */
    private fun shown(name: String) = compose.onAllNodesWithContentDescription(name).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun picksFromAlbumsSortsSelectsAndStopsAFreeUserAtTheLimit() {
        insertImages()
        // The activity is kept so the intents it starts can be read through its shadow later.
        val activity = compose.startFeature("Convert", "img25.jpg")
        // Albums: loaded after the permission, newest album first; the album sheet switches.
        compose.onNodeWithText("Camera").performClick()
        compose.onNodeWithText("Download (5)").performClick()
        // Loading is asynchronous. img30 exists only in Download and img01 only in Camera, so this
        // passes only after the switch has fully replaced the grid.
        compose.waitUntil(2000) { shown("img30.jpg") && !shown("img01.jpg") }
        compose.onNodeWithText("Download").performClick()
        compose.onNodeWithText("Camera (25)").performClick()
        compose.waitUntil(2000) { shown("img01.jpg") }

        // Sort by name A-Z from the sort sheet.
        compose.onNodeWithText("Sort by").performClick()
        compose.onNodeWithText("Name A-Z").performClick()
        compose.waitForIdle()
        // Reads thumbnails in tree order. Exactly img01..img25 must appear, which also proves no
        // Download row is listed.
        val order = compose.onAllNodes(hasContentDescription("img", substring = true)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.ContentDescription].single() }
        assertEquals((1..25).map { "img%02d.jpg".format(it) }, order)

        // Tapping toggles the selection.
        compose.onNodeWithContentDescription("img01.jpg").performClick()
        compose.onNodeWithText("Selected: 1").assertExists()
        compose.onNodeWithContentDescription("img01.jpg").performClick()
        compose.onNodeWithText("Selected: 1").assertDoesNotExist()

        // A free user picks the console file's 10; the 11th opens the store (IN_APP) once, then the
        // limit dialog, whose rewarded video raises the free count to 20.
        for (i in 1..10) compose.onNodeWithContentDescription("img%02d.jpg".format(i)).performClick()
        compose.onNodeWithText("Selected: 10").assertExists()
        compose.onNodeWithContentDescription("img11.jpg").performClick()
        compose.waitForIdle()
        // The 11th tap started an activity instead of adding to the selection; its intent carries
        // the store type.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(ZennoToActivity::class.java.name, store.component?.className)
        assertEquals("IN_APP", store.getStringExtra("ARG_DS_TYPE"))
        compose.onNodeWithText("Selected: 10").assertExists()
        // A second tap at the limit shows the limit dialog instead of opening the store again.
        compose.onNodeWithContentDescription("img11.jpg").performClick()
        compose.onNodeWithText("Watch a short video to get one more free use.").assertExists()
        // Premium closes the dialog and opens ZennoToActivity.
        compose.onNodeWithText("Premium").performClick()
        compose.onNodeWithText("Watch a short video to get one more free use.").assertDoesNotExist()
        assertEquals(ZennoToActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        compose.onNodeWithContentDescription("img11.jpg").performClick()
        // Combining the text with a click action picks the button labelled exactly "Watch a
        // video".
        compose.onNode(hasText("Watch a video") and hasClickAction()).performClick()
        // Lets the video flow run for 2 s of looper time before the raised limit is used.
        idleFor(2000)
        for (i in 11..20) compose.onNodeWithContentDescription("img%02d.jpg".format(i)).performClick()
        compose.onNodeWithText("Selected: 20").assertExists()
        // The 21st pick is refused, so the count stays at 20.
        compose.onNodeWithContentDescription("img21.jpg").performClick()
        compose.onNodeWithText("Selected: 20").assertExists()

        // The camera shortcut opens the camera route.
        compose.onNode(hasContentDescription("camera")).performClick()
        // The camera screen counts as open once its Switch camera control is in the tree.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Switch camera").fetchSemanticsNodes().isNotEmpty() }
    }
}
