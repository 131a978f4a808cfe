package com.misalio.imageconverter.ui.onboarding

import A7.BillingManager
import B8.ActionDispatcher
import B8.ContextListener
import B8.ObserverAdapter
import F7.ClickDispatcher
import P7.RemoteFlags
import R7.OnboardingBinding
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.zennoto.BaseActivity
import app.ads2.AdManager
import onboarding.OnboardingPageCallback
import onboarding.OnboardingPagerAdapter

class OnboardingActivity : BaseActivity(), f9.b_2 {
    var viewModelCreationExtras: Y0.b_2? = null

    @Volatile
    private var componentManager: d9.b_2? = null
    lateinit var pagerAdapter: OnboardingPagerAdapter
    lateinit var billingManager: BillingManager
    lateinit var adManager: AdManager

    private val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(ContextListener(this, 5))
    }

    /**
     * Can run more than once; after the removal a single purchase-status observer is left.
     */
    override fun onContentReady() {
        // removeObservers(this) drops every observer bound to this owner, including any registered
        // elsewhere with this activity as owner.
        val liveData = billingManager.purchaseStatusLiveData
        val action = ActionDispatcher(this, 9)
        // Replace any observer this activity registered before
        liveData.removeObservers(this)
        liveData.observe(this, ObserverAdapter(1, ActionDispatcher(action, 1)))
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

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = y9.a_2.T(this, super.defaultViewModelProviderFactory)

    override fun h(): Any {
        return componentManager().h()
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
        // Clears the extras attached in onCreate, so the holder keeps nothing from this destroyed
        // instance.
        viewModelCreationExtras?.b = null
    }

    override fun getLayoutId(): Int = 2131492892

    override fun initViews() {
        // The open ad is requested only when the remote showAds flag is true.
        if (RemoteFlags.showAds.value as Boolean) {
            adManager.showOpenAd(this)
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        pagerAdapter = OnboardingPagerAdapter(supportFragmentManager, lifecycle)

        val onboardingBinding = binding!! as OnboardingBinding
        onboardingBinding.viewPager.apply {
            adapter = pagerAdapter
            // The limit equals the page count, so every onboarding fragment stays alive and is not
            // recreated while swiping.
            offscreenPageLimit = pagerAdapter.itemCount
            isUserInputEnabled = true

            val callback = OnboardingPageCallback(onboardingBinding, this@OnboardingActivity)
            registerOnPageChangeCallback(callback)

            // Attached after the adapter is set on this pager.
            onboardingBinding.dotsIndicator.attachTo(this)
        }

        onboardingBinding.btnNext.setOnClickListener(ClickDispatcher(this, 6))
    }
}
