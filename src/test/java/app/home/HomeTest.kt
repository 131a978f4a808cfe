package app.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.imageconverter.viewmodel.HomeScreen
import app.imageconverter.viewmodel.MainViewModel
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
import java.time.Duration

/** Job 5: home opens each feature's first screen (routes stand for screens not in this branch). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = withComponentActivity(compose)

    private val app get() = ApplicationProvider.getApplicationContext<ImageConverterApplication>()
    private lateinit var nav: NavHostController

    private fun showHome() {
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, Screen.HOME.route) {
                composable(Screen.HOME.route) {
                    HomeScreen(MainViewModel(), nav, false, {}, app.settingsPrefs, InAppReviewManager(app), app.adManager, app.billingManager)
                }
                for (screen in Screen.entries.drop(1)) composable(screen.route) { Text(screen.route) }
            }
        }
    }

    private fun route() = nav.currentDestination?.route

    /** The stand-in interstitial closes itself after a second. */
    private fun afterAd() {
        compose.waitForIdle()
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
        app.adManager.loadInterstitialAd(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(app.adManager.interstitialAd)
        showHome()
        compose.onNodeWithText("Compress").performClick()
        compose.waitForIdle()
        assertEquals(Screen.HOME.route, route())
        afterAd()
        assertEquals(Screen.COMPRESSOR.route, route())
    }
}
