package launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * Starts the app the way the launcher does, on a device with Wi-Fi: the activity the manifest marks
 * MAIN/LAUNCHER, then each activity it starts in turn (tapping Next where a screen waits for it),
 * printing each one, and saves a screenshot of the last as target/launch-screenshot.png. Not a
 * test: the pom leaves it out of the default run; README "Start the app" has its command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val name = intent.component!!.className
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("Reached: $name (not in this build)")
                break
            }
            println("Reached: $name")
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Splash waits up to 7 s before it moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
            // Every start is also recorded as a start for a result; the system's own screens (the
            // permission dialog) have no component of this app and are not followed.
            intent = null
            // A screen that starts nothing by itself (onboarding) is walked with its Next button.
            val next = activity.findViewById<View>(activity.resources.getIdentifier("btnNext", "id", app.packageName))
            for (tap in 0..5) {
                while (true) {
                    val started = shadowOf(activity).nextStartedActivityForResult?.intent ?: break
                    if (started.component?.packageName == app.packageName) {
                        intent = started
                        break
                    }
                    println("Asked the system: ${started.action}")
                }
                if (intent != null || next == null) break
                next.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
        }
        val root = activity!!.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/launch-screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
