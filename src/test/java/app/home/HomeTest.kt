/*
 * Composes the graph that NavGraphSetup builds in a bare activity, starting at home. The view
 * models are fresh and share MainViewModel's repository. One test clicks each home feature label,
 * then the settings icon. It checks the resulting route each time and pops back to home between
 * features. The other test loads an interstitial first and checks that the click leaves the route
 * on home until afterAd advances the main looper. afterAd wraps a two-second looper advance
 * between compose idles, so delayed work posted by a click runs before the route is read.
 */
package app.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.album.CompressViewModel
import app.camera.CameraViewModel
import app.conversion.ConverterViewModel
import app.gallery2.GalleryViewModel as PhotoGridViewModel
import app.imageconverter.viewmodel.NavGraphSetup
import gallery.MediaViewModel
import app.imageconverter.viewmodel.MainViewModel
import app.mainThreadActivityComposeRule
import app.navigation.Screen
import app.withComponentActivity
import com.misalio.imageconverter.ImageConverterApplication
import managers.InAppReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Job 5: home opens each feature's first screen, in the graph NavGraphSetup builds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    /**
     * Wrapped by the rule on the next line rather than annotated itself.
     */
    val compose = mainThreadActivityComposeRule()
    @get:Rule val rules = withComponentActivity(compose)

    private val app get() = ApplicationProvider.getApplicationContext<ImageConverterApplication>()
    /**
     * Assigned inside setContent, so it can only be read after showHome has composed.
     */
    private lateinit var nav: NavHostController

    private fun showHome() {
        compose.setContent {
            nav = rememberNavController()
            val main = MainViewModel()
            val repository = main.repository
            // The same repository instance goes to the media, photo grid, compress and camera view
            // models.
            NavHost(nav, Screen.HOME.route, builder = NavGraphSetup(
                main, nav, false, {}, app.settingsPrefs, InAppReviewManager(app), app.adManager, app.billingManager,
                MediaViewModel(repository), PhotoGridViewModel(repository), ConverterViewModel(), CompressViewModel(repository),
                app.dailyLimitManager, CameraViewModel(repository)
            ))
        }
    }

    /**
     * Null when the controller has no current destination, which fails the route assertions.
     */
    private fun route() = nav.currentDestination?.route

    /** The stand-in interstitial closes itself after a second. */
    private fun afterAd() {
        compose.waitForIdle()
        // Moves the main looper's clock forward two seconds, running every delayed message that
        // falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitForIdle()
    }

    @Test
    fun homeOpensEachFeature() {
        showHome()
        val features = listOf("Convert" to Screen.CONVERTER, "Compress" to Screen.COMPRESSOR, "Photo grid" to Screen.PHOTO_GRID,
            "Camera" to Screen.CAMERA, "Gallery" to Screen.GALLERY)
        for ((label, screen) in features) {
            compose.onNodeWithText(label).performClick()
            afterAd()
            assertEquals(screen.route, route())
            // popBackStack runs on the UI thread and returns to home, where the next label can be
            // clicked.
            compose.runOnUiThread { nav.popBackStack() }
            compose.waitForIdle()
        }
        compose.onNodeWithContentDescription("Settings").performClick()
        afterAd()
        assertEquals(Screen.SETTINGS.route, route())
    }

    @Test
    fun featureButtonShowsInterstitialFirst() {
        app.adManager.interstitialAdUnitId = "interstitial"
        // Runs the load's posted callbacks so interstitialAd is already set when it is asserted.
        app.adManager.loadInterstitialAd(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(app.adManager.interstitialAd)
        showHome()
        compose.onNodeWithText("Compress").performClick()
        compose.waitForIdle()
        // Right after the click the route is still home, so navigation waits for the ad to finish.
        assertEquals(Screen.HOME.route, route())
        afterAd()
        assertEquals(Screen.COMPRESSOR.route, route())
    }
}
