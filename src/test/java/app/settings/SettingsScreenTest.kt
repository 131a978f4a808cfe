/*
 * Launches MainActivity and reaches settings through the main screen's settings icon, then drives
 * settings through the UI. The first test covers the keep-EXIF confirm dialog and its "don't show
 * again" flag in settingsPrefs. It also draws the decor view into a bitmap to measure the "Share
 * app" label's contrast, and checks the share chooser intent. The second test completes a purchase
 * on the billing client and checks that the upgrade banner gives way to the active-plan text.
 */
package app.settings

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import app.mainThreadComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import com.misalio.imageconverter.ui.main.MainActivity
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.misalio.imageconverter.ImageConverterApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    @get:Rule val compose = mainThreadComposeRule()
    /**
     * Set in open's onActivity callback; every later bitmap capture and started-activity check
     * goes through it.
     */
    private lateinit var activity: MainActivity

    private val app get() = RuntimeEnvironment.getApplication() as ImageConverterApplication

    // As a user would: the settings icon on the main screen.
    private fun open() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        // Drains every activity the launch started, so later nextStartedActivity calls return only
        // what the test's clicks start.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        compose.onNodeWithContentDescription("Settings").performClick()
    }

    /** Job 12: keep-EXIF turned on through the confirm dialog is saved; the rows can be read; share starts the chooser. */
    @Test
    fun keepExifOnThroughDialogAndShare() {
        // Starting from off means the first click turns the setting on, which is the path that
        // shows the dialog.
        app.settingsPrefs.keepEXIFData = false
        open()
        compose.onNodeWithTag("keepExif").performClick()
        // The box is checked before OK, so the flag is stored together with the setting.
        compose.onNodeWithText("Don't show again").performClick()
        compose.onNodeWithText("OK").performClick()
        assertTrue(app.settingsPrefs.keepEXIFData)
        assertTrue(app.settingsPrefs.dontShowKeepExifDialogAgain)
        // Off and on again: no dialog once "don't show again" is stored.
        compose.onNodeWithTag("keepExif").performClick()
        // Turning the setting off takes effect at once.
        assertFalse(app.settingsPrefs.keepEXIFData)
        compose.onNodeWithTag("keepExif").performClick()
        compose.onNodeWithText("OK").assertDoesNotExist()
        assertTrue(app.settingsPrefs.keepEXIFData)

        // The rows' labels can be read: the darkest and lightest pixels of a label differ enough.
        val bounds = compose.onNodeWithText("Share app").performScrollTo().fetchSemanticsNode().boundsInWindow
        val root = activity.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The view tree is drawn on the UI thread.
        compose.runOnUiThread { root.draw(Canvas(screen)) }
        val label = Bitmap.createBitmap(screen, bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
        val luminances = IntArray(label.width * label.height).also { label.getPixels(it, 0, label.width, 0, 0, label.width, label.height) }
            .map { Color.luminance(it) + 0.05f }
        // The minimum and maximum range over the whole label box, background included, so only the
        // darkest and lightest pixels decide the outcome.
        assertTrue(luminances.max() / luminances.min() >= 4.5f)

        compose.onNodeWithText("Share app").performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This form of getParcelableExtra is deprecated on newer API levels, but it still returns
        // the wrapped intent.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text has to contain the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))
    }

    /** Job 12: the premium banner for a free user; "Pro is active" with the active plan once bought. */
    @Test
    fun bannerForFreeUserActivePlanForPremium() {
        // Runs main-looper work already queued before the activity is launched.
        shadowOf(Looper.getMainLooper()).idle()
        open()
        compose.onNodeWithText("Upgrade to Pro").assertExists()
        // The !! fails the test if the app has no billing client; "premium_weekly" is the
        // purchased product.
        app.billingManager.billingClient!!.completePurchase("premium_weekly")
        shadowOf(Looper.getMainLooper()).idle()
        // Lets compose recompose after the purchase's looper callbacks have run.
        compose.waitForIdle()
        compose.onNodeWithText("Upgrade to Pro").assertDoesNotExist()
        compose.onNodeWithText("Pro is active").assertExists()
        // A substring match, since the plan's text holds more than "Weekly".
        compose.onNodeWithText("Weekly", substring = true).assertExists()
    }
}
