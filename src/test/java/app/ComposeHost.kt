@file:OptIn(ExperimentalTestApi::class)

package app

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import com.misalio.imageconverter.ui.main.MainActivity
import java.io.File
import java.time.Duration
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/*
 * Compose rules whose compositions, recompositions and effects run on the test's main thread, as in
 * the app. Under the default rule they run on an UnconfinedTestDispatcher, which runs a task on the
 * thread that resumed it: a flow set on Dispatchers.IO recomposed, and navigated, on that thread.
 * Here the rule's dispatcher is a StandardTestDispatcher. It only queues what is resumed on it,
 * from any thread, and runs it when its scheduler is advanced: by the rule's main clock, and by
 * each wait for idle, which runs the tasks that are due, as the app's main looper runs its queue.
 * Both run on the main thread.
 */
fun mainThreadComposeRule(): ComposeTestRule {
    val dispatcher = StandardTestDispatcher()
    val rule = createEmptyComposeRule(TestDispatcherOnly(dispatcher))
    return object : ComposeTestRule by rule {
        override fun apply(base: Statement, description: Description) = rule.apply(runningDueTasks(base, dispatcher), description)
    }
}

fun mainThreadActivityComposeRule(): ComposeContentTestRule {
    val dispatcher = StandardTestDispatcher()
    val rule = createAndroidComposeRule<ComponentActivity>(TestDispatcherOnly(dispatcher))
    return object : ComposeContentTestRule by rule {
        override fun apply(base: Statement, description: Description) = rule.apply(runningDueTasks(base, dispatcher), description)
    }
}

/*
 * The rule takes its dispatcher from the effect context, then adds that context to its recomposer's.
 * There (ui-test 1.7.6) a dispatcher would stand beside the rule's own interceptor, which then takes
 * over from a Dispatchers.IO added later: withContext and flowOn in a screen's coroutine would stay
 * on the test's dispatcher (the camera's save broke flowOn's context check). This context gives the
 * rule the dispatcher and leaves its recomposer's context as the default rule's, with the rule's
 * interceptor over the dispatcher.
 */
private class TestDispatcherOnly(val dispatcher: TestDispatcher) : AbstractCoroutineContextElement(TestDispatcherOnly) {
    companion object Key : CoroutineContext.Key<TestDispatcherOnly>

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key === ContinuationInterceptor) dispatcher as E else super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = EmptyCoroutineContext
}

// Under Robolectric a wait for idle asks Espresso's idling resources, not the rule's own.
private fun runningDueTasks(base: Statement, dispatcher: TestDispatcher) = object : Statement() {
    override fun evaluate() {
        val dueTasks = object : IdlingResource {
            override fun getName() = "due Compose effect tasks"
            override fun isIdleNow() = true.also { check(Looper.myLooper() == Looper.getMainLooper()); dispatcher.scheduler.runCurrent() }
            override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) = Unit
        }
        IdlingRegistry.getInstance().register(dueTasks)
        try { base.evaluate() } finally { IdlingRegistry.getInstance().unregister(dueTasks) }
    }
}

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
