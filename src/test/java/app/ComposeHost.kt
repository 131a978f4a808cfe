package app

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.misalio.imageconverter.ui.main.MainActivity
import java.io.File
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/**
 * Wraps a Compose rule on a plain ComponentActivity, which the app's manifest doesn't declare:
 * the activity is registered with Robolectric's package manager first.
 */
fun withComponentActivity(rule: TestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager)
            .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}).around(rule)

/**
 * As a user starts a feature: MainActivity's home, the feature's button (the interstitial stand-in
 * closes after a second), until the screen shows the image or file named firstImage. The
 * activities started on the way (the store at launch) are dropped.
 */
fun ComposeTestRule.startFeature(label: String, firstImage: String): MainActivity {
    lateinit var activity: MainActivity
    ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
    onNodeWithText(label).performClick()
    waitUntil(5000) { idleFor(200); onAllNodes(hasContentDescription(firstImage) or hasText(firstImage)).fetchSemanticsNodes().isNotEmpty() }
    while (shadowOf(activity).nextStartedActivity != null) Unit
    return activity
}

/** Runs the main looper's tasks due within ms (the ad stand-ins close on a timer). */
fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A picture as the camera leaves it: its file and a row in the media store (a test's TestMediaProvider). */
fun addToMediaStore(file: File, width: Int, height: Int): Uri =
    ApplicationProvider.getApplicationContext<Context>().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.Images.Media.BUCKET_ID, "camera")
        put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
        put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        put(MediaStore.Images.Media.SIZE, file.length())
        put(MediaStore.Images.Media.MIME_TYPE, if (file.name.endsWith(".png")) "image/png" else "image/jpeg")
        put(MediaStore.Images.Media.WIDTH, width)
        put(MediaStore.Images.Media.HEIGHT, height)
        put(MediaStore.Images.Media.DATE_ADDED, file.lastModified() / 1000)
        put(MediaStore.MediaColumns.DATA, file.path)
    })!!

/** The rows the app saved (those with a relative path) in the test's TestMediaProvider: name, folder, size in bytes. */
fun savedToMediaStore() = ApplicationProvider.getApplicationContext<Context>().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
    arrayOf("_display_name", "relative_path", "_data"), "relative_path IS NOT NULL", null, null)!!.use { c ->
    generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getString(1), File(c.getString(2)).length()) else null }.toList()
}

// The row is inserted before its bytes are copied: saved means every row's file has bytes.
fun savedWithBytes(count: Int) = savedToMediaStore().let { it.size == count && it.all { row -> row.third > 0 } }
