/*
 * Starts the app's shared services when the process starts: it builds the managers, connects the
 * billing client, creates the shared analytics tracker and starts a remote config fetch. onCreate
 * hands off to initializeServices, then registers this object for activity and process lifecycle
 * callbacks and records the installed version name as an analytics user property. The activity
 * callbacks keep a reference to the latest created BaseActivity. onMoveToForeground uses that
 * activity to show an ad when the process comes back to the foreground, unless billing reports
 * purchases or the remote params mark the app ad-free.
 */
package com.misalio.imageconverter

import app.ads2.AdManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing.BillingManager
import app.locale.LocaleContext
import app.settings.prefs.SettingsPrefs
import app.zennoto.AppPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import config.AppRemoteParams
import dagger.hilt.android.HiltAndroidApp
import fetch.RemoteConfigFetcher
import app.billing2.PurchaseFlowContinuation
import java.util.concurrent.TimeUnit
import app.navigation.AppNavigator
import remoteconfig.CommonRemoteParams
import managers.DailyLimitManager
import tracking.EventTracker
import app.zennoto.BaseActivity
import app.ui3.log

/**
 * No Hilt processor runs in this build, so the Application creates the managers itself at the
 * start of initializeServices; the lateinit managers below are only usable after that.
 */
@HiltAndroidApp
class ImageConverterApplication : Application(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    lateinit var billingManager: BillingManager

    lateinit var dailyLimitManager: DailyLimitManager

    lateinit var adManager: AdManager

    lateinit var sharePreference: AppPreferences

    lateinit var settingsPrefs: SettingsPrefs

    /**
     * Set only for activities that are BaseActivity instances and cleared only when that same
     * activity is destroyed, so it can still point at a paused or stopped activity.
     */
    var currentActivity: Activity? = null


    companion object {
        /**
         * Assigned after every lateinit manager has been created, so a non-null value means the
         * managers are usable.
         */
        var instance: ImageConverterApplication? = null
    }

    override fun attachBaseContext(base: Context) {
        // The base context goes through LocaleContext before anything else in the Application
        // reads resources from it.
        super.attachBaseContext(LocaleContext.wrap(base))
    }

    fun initializeServices() {
        // Must stay first: the managers are created right after super.onCreate(), and instance is
        // published only after it.
        super.onCreate()
        billingManager = BillingManager(this, emptyList())
        // The callback only logs the value it is given when the daily limit is reached.
        dailyLimitManager = DailyLimitManager(this) { log(2, "Daily limit reached: $it", "DailyLimitManager") }
        // AdManager takes the billing manager, so billing has to be created before it.
        adManager = AdManager(this, billingManager)
        sharePreference = AppPreferences(this)
        settingsPrefs = SettingsPrefs(this)
        instance = this

            val f_ = this.billingManager
            log(2, "Starting BillingManager", "BillingManager")

            val client = f_.billingClient
            // A client is built and connected only when none exists or the current one is not
            // ready. The billing manager itself is the purchase listener, and pending purchases
            // are enabled for one-time products.
            if (client == null || !client.isReady) {
                f_.billingClient = BillingClient.newBuilder(f_.context).setListener(f_)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build()
                f_.connect()
            }
        val trackerLock = EventTracker.lock
        // Shared FirebaseAnalytics instance, created once
        val analytics = FirebaseAnalytics.getInstance(this)
        // Double-checked creation: the unlocked check avoids taking the lock once the tracker
        // exists, and the check inside the lock stops two threads from each creating one.
        if (EventTracker.instance == null) {
            synchronized(trackerLock) {
                if (EventTracker.instance == null) {
                    EventTracker.instance = EventTracker(analytics)
                }
            }
        }
        val j = FirebaseRemoteConfig.getInstance()
        // 34 parameters in all, the 4 common ones followed by the 30 app ones, all handed to the
        // fetcher below.
        val list2 = listOf(
            CommonRemoteParams.remoteParam1,
            CommonRemoteParams.remoteParam2,
            CommonRemoteParams.remoteParam3,
            CommonRemoteParams.remoteParam4
        ) + listOf(
            AppRemoteParams.remoteParam1,
            AppRemoteParams.remoteParam2,
            AppRemoteParams.remoteParam3,
            AppRemoteParams.remoteParam4,
            AppRemoteParams.remoteParam5,
            AppRemoteParams.remoteParam6,
            AppRemoteParams.remoteParam7,
            AppRemoteParams.remoteParam8,
            AppRemoteParams.remoteParam9,
            AppRemoteParams.remoteParam10,
            AppRemoteParams.remoteParam11,
            AppRemoteParams.remoteParam12,
            AppRemoteParams.remoteParam13,
            AppRemoteParams.remoteParam14,
            AppRemoteParams.remoteParam15,
            AppRemoteParams.remoteParam16,
            AppRemoteParams.remoteParam17,
            AppRemoteParams.remoteParam18,
            AppRemoteParams.remoteParam19,
            AppRemoteParams.remoteParam20,
            AppRemoteParams.remoteParam21,
            AppRemoteParams.remoteParam22,
            AppRemoteParams.remoteParam23,
            AppRemoteParams.remoteParam24,
            AppRemoteParams.remoteParam25,
            AppRemoteParams.remoteParam26,
            AppRemoteParams.remoteParam27,
            AppRemoteParams.remoteParam28,
            AppRemoteParams.remoteParam29,
            AppRemoteParams.remoteParam30
        )
        val callback = PurchaseFlowContinuation(this, 1)
        // Minimum remote config fetch interval: 12 hours
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // 12 hours is 43200 seconds. The Task returned by setConfigSettingsAsync is not awaited
        // before the fetch below starts.
        settingsBuilder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L))
        val settings = settingsBuilder.build()
        j.setConfigSettingsAsync(settings)
        RemoteConfigFetcher.fetch(
            callback,
            j,
            list2,
            true
        )
    }

    /**
     * initializeServices already calls super.onCreate, so this override does not call it again.
     * Lifecycle registration comes after it, so the managers exist before any callback can use
     * them.
     */
    override fun onCreate() {
        initializeServices()


        registerActivityLifecycleCallbacks(this)
        // Process-wide ON_START events reach onMoveToForeground through its annotation.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            // If the package is not found, the error is logged and packageInfo becomes null, so an
            // empty version name is logged and recorded.
            val packageInfo: PackageInfo? = try {
                packageManager.getPackageInfo(
                    packageName,
                    0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                AppNavigator.logException(e)
                null
            }
            val versionName = packageInfo?.versionName ?: ""
            val format = "Current app version :$versionName"
            log(2, format, "BaseApplication")
            val format2 = "Recording current app version: $versionName"
            log(2, format2, "EventTracking")
            // initializeServices created the tracker just before this, and the property is set
            // only if an instance is present.
            val c_ = EventTracker.instance
            if (c_ != null) {
                val format3 = "Setting current_app_version to $versionName"
                log(2, format3, "EventTracking")
                c_.analytics.setUserProperty("current_app_version", versionName)
            }
    }

    /**
     * Every caller of applicationContext receives the result of LocaleContext.wrap instead of the
     * plain context.
     */
    override fun getApplicationContext(): Context {
        return LocaleContext.wrap(super.getApplicationContext())
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: android.os.Bundle?
    ) {
        // Other activity types leave currentActivity unchanged.
        if (activity is BaseActivity<*>) {
            currentActivity = activity
        }
    }

    override fun onActivityDestroyed(
        activity: Activity
    ) {
        // The identity check stops the destruction of a different, older activity from clearing
        // the reference to the newer one.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(
        activity: Activity
    ) {
    }

    override fun onActivityResumed(
        activity: Activity
    ) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: android.os.Bundle
    ) {
    }

    override fun onActivityStarted(
        activity: Activity
    ) {
    }

    override fun onActivityStopped(
        activity: Activity
    ) {
    }

    override fun onConfigurationChanged(
        newConfig: Configuration
    ) {
        super.onConfigurationChanged(newConfig)
        LocaleContext.wrap(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        val f_ = this.billingManager
        // An ad is shown only when there are no purchases, the app is not ad-free and an activity
        // is tracked. An exception while showing the ad is logged and does not propagate.
        if (!f_.hasPurchases && !AppRemoteParams.isAdFree()) {
            try {
                currentActivity?.let { activity ->
                    adManager.showAd(activity)
                }
            } catch (e: Exception) {
                AppNavigator.logException(e)
            }
        }
    }
}
