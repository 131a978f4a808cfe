/*
 * Runs the app's main screen. onCreate first creates the activity, sets a settings flag, asks for
 * any storage permission not yet granted, and may open the direct store once at launch for online
 * users without a purchase. It then starts collecting app events in lifecycleScope, feeds
 * billing's purchase status into premiumState through a chain of dispatchers, and sets the Compose
 * content. The managers are read from ImageConverterApplication on each access rather than held.
 * Screen actions leave through onAction to AppEvents, and tracking events reaching onEvent go on
 * to AppNavigator.
 */
package com.misalio.imageconverter.ui.main

import app.billing.BillingManager
import managers.DailyLimitManager
import managers.InAppReviewManager
import app.premium.PremiumState
import app.settings.prefs.SettingsPrefs
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.events.AppEvents
import app.navigation.AppNavigator
import app.ui.actions.ActionDispatcher
import app.ui.actions.ObserverAdapter
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import app.imageconverter.viewmodel.EventCallback
import app.imageconverter.viewmodel.MainScreenContent
import app.imageconverter.viewmodel.ObserveEventsCoroutine
import app.ads2.AdManager
import kotlinx.coroutines.launch
import managers.TypedLimitParams

class MainActivity : ComponentActivity() {
    // The Application creates the managers (no Hilt processor in this build).
    val adManager: AdManager get() = (application as ImageConverterApplication).adManager
    /**
     * Each access casts application to ImageConverterApplication, so these getters fail if the
     * activity runs under another Application class.
     */
    val dailyLimitManager: DailyLimitManager get() = (application as ImageConverterApplication).dailyLimitManager
    /**
     * Unlike the getters around it, this manager is built only once, on first use, with the
     * Application as its context.
     */
    val ratingManager: InAppReviewManager by lazy { InAppReviewManager(application) }
    val sharedPreferences: SettingsPrefs get() = (application as ImageConverterApplication).settingsPrefs
    val billingManager: BillingManager get() = (application as ImageConverterApplication).billingManager

    // Whether the user has bought premium; billing's purchase status keeps it current.
    val premiumState = mutableStateOf(false)

    /**
     * As a field initializer, registration happens while the activity is constructed, before it is
     * started, as the activity result API requires.
     */
    val zennoToLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ZennoToResultCallback(this, 18))

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBase(savedInstanceState)
        // Set to true on every creation of this activity, including recreation after a
        // configuration change.
        sharedPreferences.isStopOB = true
        // Keeps only the storage permissions not yet granted; when both are granted the list is
        // empty and no request is made below.
        val permissionsToRequest = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).filter { permission ->
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                1001
            )
        }

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        if (network != null) {
            val caps = connectivityManager.getNetworkCapabilities(network)
            // Counts as online only when the active network has Wi-Fi or cellular transport; null
            // capabilities or a network with neither transport give false, and reachability of the
            // internet itself is not tested.
            val isOnline =
                caps?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                } ?: false
            // Offer the direct store at launch to online users without a purchase
            if (isOnline && !PremiumState.isPremium() && !billingManager.hasPurchases) {
                // showDsFirstLocally skips the store once: when it is true, this launch only
                // clears it to false, so the next online launch without a purchase opens the
                // store.
                if (!sharedPreferences.showDsFirstLocally) {
                    val intent = Intent(this, ZennoToActivity::class.java)
                    val bundle = Bundle()
                    // AT_LAUNCH makes ZennoToActivity.closeScreen set RESULT_OK and finish, which
                    // returns control here.
                    bundle.putString("ARG_DS_TYPE", "AT_LAUNCH")
                    intent.putExtras(bundle)
                    // The store's result comes back through ZennoToResultCallback.
                    zennoToLauncher.launch(intent)
                } else {
                    sharedPreferences.showDsFirstLocally = false
                }
            }
        }

        val eventCallback = EventCallback(this, 15)
        // The collection is cancelled with lifecycleScope when the activity is destroyed, so it
        // starts anew on each creation.
        lifecycleScope.launch(block = ObserveEventsCoroutine(eventCallback, this))

        val purchaseStatus = billingManager.purchaseStatusLiveData
        // Observing with this activity as owner delivers updates only while it is started, and the
        // observer is dropped on destroy.
        purchaseStatus.observe(this, ObserverAdapter(1, ActionDispatcher(ActionDispatcher(premiumState, 8), 1)))

        setContent { MainScreenContent(this) }
    }

    /** What the screens hand up (onAction) goes to the app's event bus. */
    fun onAction(action: Any?) {
        // Null actions are dropped rather than posted.
        if (action != null) {
            AppEvents.post(action)
        }
    }

    /** An app event: analytics events go to the tracking sink. */
    fun onEvent(event: Any) {
        // Other event types are ignored; CompressFormat and ConvertFormat extend TypedLimitParams
        // and so pass.
        if (event is TypedLimitParams) {
            AppNavigator.post(event)
        }
    }

    /** Must run first in onCreate. */
    fun onCreateBase(savedInstanceState: Bundle?) {
        // Calls ComponentActivity.onCreate, which has to happen before the lifecycle-dependent
        // work and setContent in onCreate.
        super.onCreate(savedInstanceState)
    }
}
