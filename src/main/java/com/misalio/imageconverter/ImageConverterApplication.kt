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
import base.CoreApplication
import app.billing.BillingManager
import billing.LazyInitializer
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppRemoteParams
import dagger.hilt.android.HiltAndroidApp
import fetch.RemoteConfigFetcher
import app.billing2.PurchaseFlowContinuation
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.navigation.AppNavigator
import remoteconfig.CommonRemoteParams
import managers.DailyLimitManager
import tracking.EventTracker
import app.zennoto.BaseActivity
import app.ui3.UiHelpersKt

/**
 * Hilt field injection runs in super.onCreate(), so the lateinit managers below are only usable
 * after that call.
 */
@HiltAndroidApp
class ImageConverterApplication : CoreApplication(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    val componentManager = lazy(LazyInitializer(this, 3))

    val contextHelper = r7.a_2(0)

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var dailyLimitManager: DailyLimitManager

    @Inject
    lateinit var adManager: AdManager

    var currentActivity: Activity? = null


    companion object {
        var instance: ImageConverterApplication? = null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(X8.a_2.a(base))
    }

    fun initializeServices() {
        // Must stay first: the injected billingManager is not set until super.onCreate() has run,
        // and instance is published only after it.
        super.onCreate()
        instance = this

            val f_ = this.billingManager
            UiHelpersKt.log(2, "Starting BillingManager", "BillingManager")

            val client = f_.billingClient
            // A new billing client is built only when none exists or the current one reports
            // false, so a second call keeps a working client.
            if (client == null || !client.a()) {
                val b_ = s3.f_2()
                val i_ = f_.context
                // Client creation throws IllegalArgumentException when the manager has no Context.
                if (i_ == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }

                f_.billingClient = v4.a_2(b_, i_ as Application, f_)
                f_.connect()
            }
        val trackerLock = EventTracker.lock
        // Shared FirebaseAnalytics instance, created once
        if (e6.a_2.a == null) {
            synchronized(e6.a_2.b) {
                if (e6.a_2.a == null) {
                    val app = Y5.f_2.c()
                    app.a()
                    e6.a_2.a = FirebaseAnalytics.getInstance(app.a)
                }
            }
        }
        // Non-null here because the block above always assigns it when it was null.
        val analytics = e6.a_2.a!!
        // Same double-checked pattern, so every caller shares one EventTracker built on the
        // analytics instance above.
        if (EventTracker.instance == null) {
            synchronized(trackerLock) {
                if (EventTracker.instance == null) {
                    EventTracker.instance = EventTracker(analytics)
                }
            }
        }
        val j = (Y5.f_2.c().b(T6.j::class.java) as T6.j).a()
        // 4 common plus 30 app parameters: 34 keys are fetched together.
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
        val settingsBuilder = F.m_2(1)
        // 12 hours is 43,200 seconds.
        settingsBuilder.a(TimeUnit.HOURS.toSeconds(12L))
        val settings = F.m_2(settingsBuilder)
        // These settings are passed to this task before the fetch below starts; neither call waits
        // for the other.
        Tasks.call(j.c, Q6.h_2(1, j, settings))
        RemoteConfigFetcher.fetch(
            callback,
            j,
            list2,
            true
        )
    }

    override fun onCreate() {
        initializeServices()


        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            // A failed lookup is logged and versionName falls back to "", so startup continues.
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
            UiHelpersKt.log(2, format, "BaseApplication")
            val format2 = "Recording current app version: $versionName"
            UiHelpersKt.log(2, format2, "EventTracking")
            val c_ = EventTracker.instance
            // Only set as a user property when a tracker exists.
            if (c_ != null) {
                val format3 = "Setting current_app_version to $versionName"
                UiHelpersKt.log(2, format3, "EventTracking")
                c_.analytics.a.zzb("current_app_version", versionName)
            }
    }

    override fun getApplicationContext(): Context {
        // Same wrapper as attachBaseContext, so the base and application contexts match.
        return X8.a_2.a(super.getApplicationContext())
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: android.os.Bundle?
    ) {
        // Only BaseActivity instances are kept; other activities leave the previous value in
        // place.
        if (activity is BaseActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityDestroyed(
        activity: Activity
    ) {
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
        X8.a_2.a(this)
    }

    /**
     * ON_START from ProcessLifecycleOwner, so this runs when the whole app comes to the
     * foreground, not per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        val f_ = this.billingManager
        // Ads are skipped for users with purchases or when remote config marks the app ad-free.
        if (!f_.hasPurchases && !AppRemoteParams.isAdFree()) {
            try {
                // No ad is shown before any BaseActivity has been created; ad errors are logged,
                // not rethrown.
                currentActivity?.let { activity ->
                    adManager.showAd(activity)
                }
            } catch (e: Exception) {
                AppNavigator.logException(e)
            }
        }
    }
}
