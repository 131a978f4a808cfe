package start

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.main.MainActivity
import com.misalio.imageconverter.ui.onboarding.OnboardingActivity
import com.misalio.imageconverter.ui.settings.SettingActivity
import com.misalio.imageconverter.ui.splash.SplashActivity
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppRemoteParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ImageConverterApplication

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun splashTarget(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(8)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    /** Job 1: a first online run goes to onboarding; once onboarding is done, to main. */
    @Test
    fun splashGoesToOnboardingThenMain() {
        online()
        assertEquals(OnboardingActivity::class.java.name, splashTarget())
        app.settingsPrefs.isStopOB = true
        assertEquals(MainActivity::class.java.name, splashTarget())
    }

    /** Job 3: the store shows its features and the console file's plans at billing's prices; Continue buys the selected one, which makes the user premium and closes it. */
    @Test
    fun storeBuysPlanAndCloses() {
        idle()
        val intent = Intent(app, ZennoToActivity::class.java).putExtra("ARG_DS_TYPE", "IN_APP")
        val store = Robolectric.buildActivity(ZennoToActivity::class.java, intent).setup().get()
        idle()
        val list = store.binding!!.rvProducts
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        val text = { row: android.view.View, id: Int -> row.findViewById<android.widget.TextView>(id)!!.text.toString() }
        assertEquals(listOf("Weekly $4.99", "Yearly $4.99", "Lifetime $19.99"),
            rows.map { "${text(it, com.misalio.imageconverter.R.id.tvTitle)} ${text(it, com.misalio.imageconverter.R.id.tvPrice)}" })
        val features = store.binding!!.rvFeatures
        features.measure(1080, 1920)
        features.layout(0, 0, 1080, 1920)
        assertEquals(4, features.childCount)
        store.binding!!.tvContinue.performClick()
        assertFalse(app.billingManager.hasPurchases)
        app.billingManager.billingClient!!.completePurchase("premium_lifetime")
        idle()
        assertTrue(app.billingManager.hasPurchases)
        assertTrue(store.isFinishing)
        // in_app_purchase carries the store's name and how it was launched.
        val event = FirebaseAnalytics.getInstance(app).loggedEvents.last { it.first == "in_app_purchase" }.second!!
        assertEquals(app.packageName to "IN_APP", event.getString("page_name") to event.getString("direct_store_condition"))
    }

    /** Job 3: plans added to the end of the store's list are reported as inserted rows that exist. */
    @Test
    fun addedPlansAreInsertedRows() {
        idle()
        val store = Robolectric.buildActivity(ZennoToActivity::class.java).setup().get()
        idle()
        val adapter = store.adapter
        val reported = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int) { reported += "changed $start+$count" }
            override fun onItemRangeInserted(start: Int, count: Int) { reported += "inserted $start+$count" }
        })
        val plans = adapter.items
        adapter.submitItems(plans + plans.take(2), false, false, true, false)
        assertEquals(listOf("inserted ${plans.size}+2"), reported)
    }

    private fun nextThroughOnboarding(): Intent {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        val pager = onboarding.binding!!.viewPager
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            assertEquals(3, pager.adapter!!.itemCount)
            onboarding.binding!!.btnNext.performClick()
            idle()
        }
        assertTrue(onboarding.isFinishing)
        return shadowOf(onboarding).nextStartedActivity
    }

    /** Job 2: Next walks the three pages; a free online user then reaches the store, a premium one main. */
    @Test
    fun onboardingNextGoesToStoreOrMain() {
        online()
        val store = nextThroughOnboarding()
        assertEquals(ZennoToActivity::class.java.name, store.component!!.className)
        assertEquals("ON_BOARDING", store.getStringExtra("ARG_DS_TYPE"))
        AppRemoteParams.adFree.value = true
        try {
            assertEquals(MainActivity::class.java.name, nextThroughOnboarding().component!!.className)
        } finally {
            AppRemoteParams.adFree.value = false
        }
    }

    /** Job 2: free users get the banner; after a purchase the container is emptied and hidden. */
    @Test
    fun onboardingBannerOnlyForFreeUsers() {
        app.adManager.bannerAdUnitId = "banner"
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        val ads = onboarding.binding!!.adsContainer
        assertTrue(ads.getChildAt(0) is com.google.android.gms.ads.AdView)
        app.billingManager.purchaseStatusLiveData.value = true
        idle()
        assertEquals(0, ads.childCount)
        assertEquals(android.view.View.GONE, ads.visibility)
    }

    /** Job 15: back from the background on a screen the Application tracks, a free user gets the app-open ad, a premium one none. */
    @Test
    fun appOpenAdOnReturnForFreeUsersOnly() {
        idle()
        // As Android does at the process's start (Robolectric doesn't): the manifest's startup provider
        // runs its initializers, here ProcessLifecycleInitializer.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle(2)
        val returnShowsAd = {
            settings.pause().stop()
            idle(1)
            settings.start().resume()
            app.adManager.isShowingAd.also { idle(2) }
        }
        assertTrue(returnShowsAd())
        app.billingManager.billingClient!!.completePurchase("premium_weekly")
        idle()
        assertFalse(returnShowsAd())
    }
}
