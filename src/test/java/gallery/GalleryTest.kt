/*
 * FakeMediaStore is an in-memory ContentProvider registered under the "media" authority. It keeps
 * each inserted row's values and writes its bytes to a temp file. The test saves five small PNGs,
 * named by buildOutputName, through saveImage. It then opens the Gallery from the main screen and
 * walks through its tabs, the image-count and format filters, the detail's Share, Delete and Open
 * actions, and edit-mode deletion. Shared and opened files are checked by their cache URIs and
 * MIME types. Deletions are checked by polling the provider's rows directly.
 */
package gallery

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.mainThreadComposeRule
import app.startFeature
import com.misalio.imageconverter.ui.main.MainActivity
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.events.ConversionEvent
import app.file.MediaManager
import app.file.buildOutputName
import app.gallery.saveImage
import app.model.OperationType
import com.misalio.imageconverter.ImageConverterApplication
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Just enough of the media store for saving, listing, reading and deleting images. */
class FakeMediaStore : ContentProvider() {
    /**
     * The values are a copy of what was inserted, and the bytes live in the row's own temp file.
     */
    class Row(val id: Long, val values: ContentValues, val file: File)

    /**
     * A copy-on-write list, so the test can iterate rows while provider calls add or remove them.
     */
    val rows = CopyOnWriteArrayList<Row>()
    override fun onCreate() = true
    override fun getType(uri: Uri) = null
    /**
     * Updates change nothing and always report zero rows.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids come from the current row count: the first insert gets 1 and the fifth gets 5.
        val id = rows.size + 1L
        rows += Row(id, ContentValues(values), File.createTempFile("media", null))
        // The returned URI is always built under the images external content URI, whatever URI the
        // insert was made against.
        return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id)
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(rows.first { it.id == ContentUris.parseId(uri) }.file, ParcelFileDescriptor.parseMode(mode))
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) =
        if (rows.removeIf { it.id == ContentUris.parseId(uri) }) 1 else 0
    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(projection).apply {
            rows.forEach { row ->
                addRow(projection!!.map {
                    when (it) {
                        // The date added equals the id, so dates grow with insertion order.
                        Media._ID, Media.DATE_ADDED -> row.id
                        // Every row reports the same bucket.
                        Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME -> "ImageConverter"
                        // The size is the byte count of the row's file, so it reflects whatever
                        // the save actually wrote.
                        Media.SIZE -> row.file.length()
                        // Width and height are fixed at 40, matching the 40x40 images saved here.
                        Media.WIDTH, Media.HEIGHT -> 40
                        else -> row.values.get(it)
                    }
                })
            }
        }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest {
    @get:Rule val compose = mainThreadComposeRule()
    private lateinit var activity: MainActivity

    /**
     * Registered when the test instance is built, before the test runs; its rows are read directly
     * in the deletion checks.
     */
    private val store = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")

    // Saves a small PNG the way the converter, compressor and photo grid do: named by
    // buildOutputName, written through saveImage.
    private fun save(name: String, op: OperationType, size: String, ext: String, mime: String): String {
        val app = ApplicationProvider.getApplicationContext<ImageConverterApplication>()
        val source = File(app.cacheDir, "src.png")
        source.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The Photo grid saves pass their image count as the size field, which is what the
        // gallery's count filter reads back from the name.
        val fileName = buildOutputName(name, op, "JPG", size, "40", "40", ext)
        // Collecting drains the flow, so saveImage finishes inside runBlocking; no emitted events
        // are checked.
        runBlocking { flow<ConversionEvent> { saveImage(app.contentResolver, Uri.fromFile(source), fileName, mime) }.collect {} }
        return fileName
    }

    /**
     * Polls for up to 5 seconds for any node whose text is exactly the given text.
     */
    private fun waitFor(text: String) = compose.waitUntil(5000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun started(): Intent {
        var intent: Intent? = null
        // Each nextStartedActivity call consumes one intent, so every call returns the next
        // activity started after the previous check.
        compose.waitUntil(5000) { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun listsFiltersOpensSharesAndDeletesResults() {
        val png = save("a", OperationType.Converter, "1000", "png", "image/png")
        val tiff = save("b", OperationType.Converter, "1000", "tiff", "image/tiff")
        val small = save("c", OperationType.Compressor, "5000", "jpeg", "image/jpeg")
        val grid3 = save("d", OperationType.PhotoGrid, "3", "jpeg", "image/jpeg")
        val grid2 = save("e", OperationType.PhotoGrid, "2", "jpeg", "image/jpeg")
        // As a user would: the main screen's Gallery.
        activity = compose.startFeature("Gallery", png)
        // ViewModelProvider returns the instance already in the activity's store for this class,
        // and creates one only if none is there.
        val media = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[MediaViewModel::class.java]
        // Tabs: converted, compressed, photo grid.
        waitFor(png)
        // The converted tab shows both converted files but not the compressed one.
        assertEquals(listOf(true, true, false), listOf(png, tiff, small).map(::shown))
        compose.onNodeWithText("Compressor").performClick()
        waitFor(small)
        assertEquals(listOf(false, false), listOf(png, grid3).map(::shown))
        compose.onNodeWithText("Photo Grid").performClick()
        waitFor(grid3)
        // Size filter: the photo grid's image count, from the file name.
        compose.onNodeWithText("2").performClick()
        waitFor(grid2)
        assertEquals(false, shown(grid3))
        // Back on the Converter tab, where the TIFF can be opened.
        compose.onNodeWithText("Converter").performClick()
        // Share the TIFF as a file, under a .tiff name.
        compose.onNodeWithText(tiff).performClick()
        compose.onNodeWithText("Share").performClick()
        // The started intent is the chooser; the actual send intent is carried in its
        // EXTRA_INTENT.
        val share = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val shared = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared file is a cache copy under the same base name with a .tiff extension.
        assertEquals("content://com.misalio.imageconverter.fileprovider/cache/${tiff.substringBeforeLast('.')}.tiff", shared.toString())
        assertEquals("*/*", share.type)
        // The detail's Delete, confirmed, removes it from the media store and goes back.
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("OK").performClick()
        // Polls the provider until no row has the TIFF's display name.
        compose.waitUntil(5000) { store.rows.none { it.values.getAsString(Media.DISPLAY_NAME) == tiff } }

        // Format filter.
        compose.onNodeWithText("PNG").performClick()
        // After the PNG filter is applied, the TIFF is no longer shown while the PNG still is.
        compose.waitUntil(5000) { !shown(tiff) }
        assertEquals(true, shown(png))

        // Open the PNG: re-encoded into the cache, viewed as an image.
        compose.onNodeWithText(png).performClick()
        compose.onNodeWithText("Open").performClick()
        val open = started()
        assertEquals(Intent.ACTION_VIEW, open.action)
        // Opening re-encodes the file into the cache as a .png under the same base name.
        assertEquals("content://com.misalio.imageconverter.fileprovider/cache/${png.substringBeforeLast('.')}.png", open.data.toString())
        assertEquals("image/*", open.type)
        // Back from the viewer to the gallery list.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

        // Edit mode deletes the selected file from the media store.
        waitFor("Edit")
        compose.onNodeWithText("Edit").performClick()
        // Relies on the toggleable nodes following the order of displayedImagesState, so that
        // index picks the PNG's toggle.
        compose.onAllNodes(isToggleable())[media.displayedImagesState.value.indexOfFirst { it.displayName == png }].performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(5000) { store.rows.none { it.values.getAsString(Media.DISPLAY_NAME) == png } }
        compose.waitUntil(5000) { !shown(png) }
        // Five rows were saved and the TIFF and the PNG were deleted, which leaves three.
        assertEquals(3, store.rows.size)
    }
}
