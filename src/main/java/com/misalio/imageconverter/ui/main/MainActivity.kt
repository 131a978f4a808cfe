package com.misalio.imageconverter.ui.main

import A7.BillingManager
import B8.ContextListener
import C7.DailyLimitManager
import C7.InAppReviewManager
import H9.B_2
import P7.RemoteFlags
import app.settings.prefs.SettingsPrefs
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.V_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.f0_2
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import f5.ZennoToResultCallback
import q4.EventCallback
import app.imageconverter.viewmodel.MainScreenContent
import app.imageconverter.viewmodel.ObserveEventsCoroutine
import app.ads2.AdManager

class MainActivity : ComponentActivity(), f9.b_2 {
    lateinit var adManager: AdManager
    lateinit var consentManager: DailyLimitManager
    lateinit var navigator: InAppReviewManager
    var viewModelCreationExtras: Y0.b_2? = null

    @Volatile
    private var componentManager: d9.b_2? = null
    lateinit var sharedPreferences: SettingsPrefs
    lateinit var billingManager: BillingManager

    private val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(ContextListener(this, 4))
    }

    val permissionsState = mutableStateOf(false)

    val zennoToLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(V_2(3), ZennoToResultCallback(this, 18))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = y9.a_2.T(this, super.defaultViewModelProviderFactory)

    override fun h(): Any {
        return componentManager().h()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBase(savedInstanceState)
        // Set on every creation of this screen, before any other step below.
        sharedPreferences.isStopOB = true
        // Requests only permissions that are not yet granted; when all are granted no dialog
        // appears. A permission result handler must match request code 1001.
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
            // Online means an active network with Wi-Fi or cellular transport. Missing
            // capabilities count as offline.
            val isOnline =
                caps?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                } ?: false
            // Offer the direct store at launch to online users without a purchase
            if (isOnline && !RemoteFlags.isPremium() && !billingManager.hasPurchases) {
                // showDsFirstLocally skips the store once and is then cleared, so the next
                // qualifying launch opens it with type AT_LAUNCH.
                if (!sharedPreferences.showDsFirstLocally) {
                    val intent = Intent(this, ZennoToActivity::class.java)
                    val bundle = Bundle()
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
        // The event collector runs in this activity's lifecycle scope and is cancelled when it is
        // destroyed.
        B_2.u(f0_2.k(this), null, null, ObserveEventsCoroutine(eventCallback, this, null), 3)

        val content = MainScreenContent(this, 1)
        d.f_2.a(this, R0.a_2(821873244, content, true))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelCreationExtras?.b = null
    }

    // Creates the component manager once, guarded by double-checked locking
    fun componentManager(): d9.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = d9.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Must run first in onCreate. The context-available listener added in init fires inside
     * super.onCreate, and the lateinit fields are read only after that.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is f9.b_2) {
            val holder = componentManager().b()
            viewModelCreationExtras = holder
            // Attach the default creation extras to the holder if none were set yet
            if (holder.b == null) {
                holder.b = defaultViewModelCreationExtras
            }
        }
    }
}
