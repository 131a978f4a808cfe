package com.misalio.imageconverter.ui.zennoto

import A7.BillingManager
import B8.ContextListener
import B8.ObserverAdapter
import O7.PremiumFeature
import P7.RemoteFlags
import R.UriUtils
import R7.ZennoToBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.f0_2
import androidx.recyclerview.widget.RecyclerView
import com.misalio.core.data.Subscription
import com.misalio.imageconverter.ui.main.MainActivity
import app.zennoto.ui.ZennoToAdapter
import app.zennoto.ui.ZennoToClickListener
import app.zennoto.ui.PlanAdapter
import app.zennoto.BaseActivity
import app.zennoto.BaseListAdapter
import app.zennoto.ZennoToUpdateHandler
import app.events.SubscriptionListParser

class ZennoToActivity : BaseActivity(), f9.b_2 {

    lateinit var adapter: BaseListAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var appPackageName: String
    lateinit var launchSource: String
    lateinit var billingManager: BillingManager
    var viewModelCreationExtras: Y0.b_2? = null

    @Volatile
    private var componentManager: d9.b_2? = null
    lateinit var mBillingManager: BillingManager
    var dsType: String? = null

    val productId: String
    val subscriptionIds: List<Subscription>

    /**
     * Both remote values are cast with `as`, so a value of another type throws here while the
     * activity is being constructed.
     */
    init {
        u2.e_2.b()
        productId = RemoteFlags.productIdConfig.value as String
        u2.e_2.b()
        subscriptionIds = SubscriptionListParser.parseList(RemoteFlags.subscriptionIdsConfig.value as String)
    }

    private val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(ContextListener(this, 3))
    }

    val featureAdapter = ZennoToAdapter(1)

    // The plan list uses a selectable adapter when the remote flag is on
    val planAdapter: BaseListAdapter =
        if (RemoteFlags.planFlag.value as Boolean) {
            // Starts with no plan selected.
            PlanAdapter().apply { selectedPosition = -1 }
        } else {
            ZennoToAdapter(0)
        }

    // Creates the component manager once, guarded by double-checked locking
    fun componentManager(): d9.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = d9.b_2(this as Activity)
                }
            }
        }
        // The assertion holds because the private field is only ever assigned a new instance
        // above.
        return componentManager!!
    }

    /**
     * AT_LAUNCH and IN_APP hand RESULT_OK back to the caller. ON_BOARDING clears the task and
     * opens MainActivity. A null or unknown type just finishes.
     */
    fun closeScreen() {
        when (dsType) {
            "AT_LAUNCH" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }

            "IN_APP" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }

            "ON_BOARDING" -> {
                try {
                    val intent = Intent(this, MainActivity::class.java)
                    // Exceptions while clearing the task or starting MainActivity go to the
                    // handler below instead of crashing.
                    finishAffinity()
                    startActivity(intent)
                } catch (e: Exception) {
                    Y5.b_2.E0(e)
                }
            }

            else -> finish()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = y9.a_2.T(this, super.defaultViewModelProviderFactory)

    override fun h(): Any {
        return componentManager().h()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back also goes through closeScreen, so each launch type exits its own way.
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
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

    override fun onDestroy() {
        super.onDestroy()
        // Clears what onCreate attached, so the holder keeps nothing from this destroyed instance.
        viewModelCreationExtras?.b = null
    }

    override fun getLayoutId(): Int = 2131492893

    override fun initViews() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // A missing extra leaves dsType null, so closeScreen just finishes, while launchSource
        // falls back to IN_APP.
        val stringExtra = intent.getStringExtra("ARG_DS_TYPE")
        dsType = stringExtra
        billingManager = mBillingManager
        launchSource = stringExtra ?: "IN_APP"
        appPackageName = packageName
        recyclerView = (binding!! as ZennoToBinding).rvProducts
        adapter = planAdapter

        // Both observers are bound to this activity's lifecycle and stop when it is destroyed.
        f0_2.g(billingManager.purchaseStatusLiveData).observe(
            this,
            ObserverAdapter(3, ZennoToUpdateHandler(this, 0))
        )
        f0_2.g(billingManager.productDetailsLiveData).observe(
            this,
            ObserverAdapter(3, ZennoToUpdateHandler(this, 1))
        )

        val storeBinding = binding!! as ZennoToBinding
        UriUtils.setOnClick(storeBinding.imvClose, ZennoToClickListener(this, 0))
        UriUtils.setOnClick(storeBinding.llPrivacyPolicy, ZennoToClickListener(this, 1))
        UriUtils.setOnClick(storeBinding.llTermsConditions, ZennoToClickListener(this, 2))

        featureAdapter.submitItems(PremiumFeature.entries, false, false, false, false)
        storeBinding.rvFeatures.adapter = featureAdapter

        // The continue button appears only with the plan flag on, the same flag that picks the
        // selectable plan adapter.
        storeBinding.tvContinue.visibility =
            if (RemoteFlags.planFlag.value as Boolean) View.VISIBLE else View.GONE
        UriUtils.setOnClick(storeBinding.tvContinue, ZennoToClickListener(this, 3))
    }
}
