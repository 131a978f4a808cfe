/*
 * Checks four app managers under Robolectric: the daily quota manager, in-app review, interstitial
 * ads and billing with its analytics events. Before each test, setUp empties the FirebaseAnalytics
 * instance's loggedEvents and installs a fresh EventTracker around it, so analytics assertions see
 * only that test's events. Results that reach the managers through callbacks arrive as main-looper
 * work, so each test idles the looper before asserting on them.
 */
package managers

import android.app.Activity
import android.os.Looper
import app.ads2.AdManager
import app.billing.BillingManager
import app.events.DailyLimitReachedEvent
import com.android.billingclient.api.BillingClient
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracking.EventTracker
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ManagersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var analytics: FirebaseAnalytics

    @Before
    fun setUp() {
        analytics = FirebaseAnalytics.getInstance(app)
        analytics.loggedEvents.clear()
        // Replacing the shared tracker sends every event the managers log to this analytics
        // object, whose loggedEvents the tests read back as (name, params) pairs.
        EventTracker.instance = EventTracker(analytics)
    }

    /**
     * Runs only the tasks already due, without advancing the clock; tests that need delayed work
     * use idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Job 13: a quota counts, stops at its limit and holds after the manager restarts. */
    @Test
    fun dailyLimitStopsAtLimitAndHoldsAfterRestart() {
        val reached = ArrayList<Any?>()
        val first = DailyLimitManager(app) { reached.add(it) }
        // With a limit of 3, the first three calls return true, the fourth returns false, and the
        // callback fires once with the feature name.
        DailyLimitManager.updateLimitConfig(first, "convert", 3)
        assertTrue(first.tryConsume("convert"))
        assertTrue(first.tryConsume("convert"))
        assertTrue(first.tryConsume("convert"))
        assertFalse(first.tryConsume("convert"))
        assertEquals(listOf<Any?>("convert"), reached)
        // "resize" has no limit configured, so it is allowed and never reaches the callback.
        assertTrue("an unlimited feature is not counted", first.tryConsume("resize"))

        // A new manager on the same application must find the three uses already stored, so the
        // first call is refused and the callback fires a second time.
        val restarted = DailyLimitManager(app) { reached.add(it) }
        DailyLimitManager.updateLimitConfig(restarted, "convert", 3)
        assertFalse(restarted.tryConsume("convert"))
        assertEquals(2, reached.size)
    }

    /** Job 14: the review flow is requested and then launched once on the activity. */
    @Test
    fun reviewFlowRunsOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var launches = 0
        val review = InAppReviewManager(app)
        // FakeReviewManager answers the review request with a fake ReviewInfo; the override only
        // counts launches before delegating, and it must be in place before requestReview runs.
        review.reviewManager = object : FakeReviewManager(app) {
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                launches++
                return super.launchReviewFlow(activity, reviewInfo)
            }
        }
        review.requestReview(activity)
        // The request completes as a task callback, so idling lets the launch follow within the
        // same test.
        idle()
        assertEquals(1, launches)
    }

    /** Job 15: an interstitial shows, and the action runs after it is closed; premium users get no ad. */
    @Test
    fun interstitialShowsThenRunsAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val billing = BillingManager(app, emptyList())
        val ads = AdManager(app, billing)
        // The unit id is set before init so that the first load uses it.
        ads.interstitialAdUnitId = "interstitial"
        ads.init()
        idle()
        assertNotNull(ads.interstitialAd)

        var ran = false
        ads.showInterstitialAd(activity) { ran = true }
        assertFalse("the action waits while the ad shows", ran)
        assertNull(ads.interstitialAd)
        // Two seconds of simulated time let the ad close and the action run, and let the
        // replacement ad load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ran)
        assertNotNull("the next ad is loaded", ads.interstitialAd)

        // Once billing reports a purchase, the action runs straight away and the already loaded ad
        // stays unused.
        billing.hasPurchases = true
        var premiumRan = false
        ads.showInterstitialAd(activity) { premiumRan = true }
        assertTrue(premiumRan)
        assertNotNull("no ad was shown to a premium user", ads.interstitialAd)
    }

    /** Job 16: events reach the analytics sink with their parameters. */
    @Test
    fun eventsReachTheSink() {
        val limits = DailyLimitManager(app) {}
        // A limit of 0 refuses the very first call, which logs daily_limit_reached with the
        // feature under "type".
        DailyLimitManager.updateLimitConfig(limits, "compress", 0)
        limits.tryConsume("compress")
        val (name, params) = analytics.loggedEvents.last()
        assertEquals("daily_limit_reached", name)
        assertEquals("compress", params!!.getString("type"))

        // A purchase completed through the billing stand-in: the manager logs it and counts it.
        val billing = BillingManager(app, emptyList())
        // The client reports purchases to the manager as its listener, and assigning it makes the
        // manager use this client.
        val client = BillingClient.newBuilder(app).setListener(billing).build()
        billing.billingClient = client
        // Setup finishes in a posted callback, and product details arrive the same way, so each
        // step is followed by idle.
        billing.connect()
        idle()
        billing.updateProductIds(listOf("premium_monthly"))
        idle()
        assertEquals(listOf("premium_monthly"), billing.productDetailsLiveData.value!!.map { it.productDetails.productId })
        assertFalse(billing.hasPurchases)

        // The first purchase from this client gets the token "token-premium_monthly-0", which the
        // in_app_purchase event must carry unchanged.
        val purchase = client.completePurchase("premium_monthly")
        idle()
        assertTrue(billing.hasPurchases)
        val names = analytics.loggedEvents.map { it.first }
        assertTrue(names.contains("purchase_premium_monthly"))
        val inApp = analytics.loggedEvents.last { it.first == "in_app_purchase" }.second!!
        assertEquals(purchase.purchaseToken, inApp.getString("purchase_token"))
    }
}
