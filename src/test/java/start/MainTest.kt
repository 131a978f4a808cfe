/*
 * Drives the app's activities as Android would start them: splash to MainActivity, MainActivity's
 * one-time skip of the store at launch, and home's path to the settings screen with its store,
 * share, rate and premium label. Each test sets flags in app.settingsPrefs before the activity is
 * created, so the activity sees them on start. Activities that a screen starts are not run by the
 * system; the tests read their intents back from the Robolectric shadows and build the next
 * activity from them when needed.
 */
package start

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.mainThreadComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.main.MainActivity
import com.misalio.imageconverter.ui.settings.SettingActivity
import com.misalio.imageconverter.ui.splash.SplashActivity
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Job 5 (and job 1 to a running screen): MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTest {
    @get:Rule val compose = mainThreadComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as ImageConverterApplication

    /**
     * Gives the active network Wi-Fi transport, so connectivity checks in the app report the
     * device online.
     */
    private fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Splash, once onboarding is done, starts MainActivity, which shows home and asks for storage. */
    @Test
    fun splashReachesHome() {
        // With onboarding marked as done, splash goes straight to MainActivity.
        app.settingsPrefs.isStopOB = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Eight seconds of simulated time carry the looper past splash's own wait, so its next
        // activity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // MainActivity is launched from splash's own intent, so it starts with whatever extras
        // splash sent.
        ActivityScenario.launch<MainActivity>(next).onActivity { main ->
            assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
        compose.onNodeWithText("Convert").assertExists()
        compose.onNodeWithText("Gallery").assertExists()
    }

    /** Online free users get the store AT_LAUNCH, except once when showDsFirstLocally is set. */
    @Test
    fun storeAtLaunchSkippedOnceLocally() {
        online()
        // Both storage permissions are granted, so no permission dialog is recorded as a start for
        // result, and the first check below sees only the store decision.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.settingsPrefs.showDsFirstLocally = true
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(first).nextStartedActivityForResult)
        // The first launch clears the one-time flag and also marks onboarding as done.
        assertFalse(app.settingsPrefs.showDsFirstLocally)
        assertTrue(app.settingsPrefs.isStopOB)
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The flag is now cleared, so the second launch opens the store for this online free user
        // with type AT_LAUNCH.
        val store = shadowOf(second).nextStartedActivityForResult.intent
        assertEquals(ZennoToActivity::class.java.name, store.component!!.className)
        assertEquals("AT_LAUNCH", store.getStringExtra("ARG_DS_TYPE"))
    }

    /** Job 4: home's App settings opens SettingActivity: the Pro card opens the store, share and rate leave the app; "you are pro" after a purchase. */
    @Test
    fun homeOpensViewSettings() {
        app.settingsPrefs.isStopOB = true
        lateinit var main: MainActivity
        // onActivity hands out the instance so that its shadow can report what the click starts.
        ActivityScenario.launch(MainActivity::class.java).onActivity { main = it }
        compose.onNodeWithText("App settings").performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val screen = settings.binding!!
        // Clicks a view and takes the next started intent, which also removes it from the shadow's
        // queue, so each call sees only its own click.
        val opened = { view: android.view.View -> view.performClick(); shadowOf(settings).nextStartedActivity }
        assertEquals(ZennoToActivity::class.java.name, opened(screen.cvPro).component!!.className)
        assertEquals(Intent.ACTION_CHOOSER, opened(screen.lnShare).action)
        // The rating link opens the Play Store details page for this package.
        assertEquals("market://details?id=${app.packageName}", opened(screen.lnReview).dataString)
        // The purchase reaches the billing listener only in a posted callback, so the looper is
        // idled before the label is read.
        app.billingManager.billingClient!!.completePurchase("premium_weekly")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(settings.getString(com.misalio.imageconverter.R.string.you_are_pro), screen.buyPro.text.toString())
    }
}
