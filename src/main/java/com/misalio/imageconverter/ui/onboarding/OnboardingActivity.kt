/*
 * Shows the onboarding pager. initViews may show an open ad, lets the layout extend past the
 * window's limits, and wires a pager adapter, a page-change callback, a dots indicator and the
 * next button to the bound views. Separately, onContentReady leaves a single purchase-status
 * observer owned by this activity, bound to its lifecycle.
 */
package com.misalio.imageconverter.ui.onboarding

import app.billing.BillingManager
import app.ui.actions.ActionDispatcher
import app.ui.actions.ObserverAdapter
import app.ui.listener.ClickDispatcher
import config.AppRemoteParams
import binding.ActivityBoardingBinding
import android.view.WindowManager
import app.zennoto.BaseActivity
import com.misalio.imageconverter.ImageConverterApplication
import app.ads2.AdManager
import onboarding.OnboardingPageCallback
import onboarding.OnboardingPagerAdapter

class OnboardingActivity : BaseActivity<ActivityBoardingBinding>() {
    lateinit var pagerAdapter: OnboardingPagerAdapter
    // The Application creates the managers (no Hilt processor in this build).
    val billingManager: BillingManager get() = (application as ImageConverterApplication).billingManager
    val adManager: AdManager get() = (application as ImageConverterApplication).adManager

    override fun onContentReady() {
        val liveData = billingManager.purchaseStatusLiveData
        val action = ActionDispatcher(this, 9)
        // Replace any observer this activity registered before
        liveData.removeObservers(this)
        liveData.observe(this, ObserverAdapter(1, ActionDispatcher(action, 1)))
    }

    override val layoutId: Int = 2131492892

    override fun initViews() {
        // The remote value is cast to Boolean, so a non-Boolean value throws here before any view
        // is set up.
        if (AppRemoteParams.showAds.value as Boolean) {
            adManager.showOpenAd(this)
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        pagerAdapter = OnboardingPagerAdapter(supportFragmentManager, lifecycle)

        // binding must already be set when initViews runs, or the !! throws.
        val onboardingBinding = binding!!
        onboardingBinding.viewPager.apply {
            adapter = pagerAdapter
            // Keeping every page offscreen means pages are not recreated while swiping back and
            // forth.
            offscreenPageLimit = pagerAdapter.itemCount
            isUserInputEnabled = true

            val callback = OnboardingPageCallback(onboardingBinding, this@OnboardingActivity)
            registerOnPageChangeCallback(callback)

            onboardingBinding.dotsIndicator.attachTo(this)
        }

        onboardingBinding.btnNext.setOnClickListener(ClickDispatcher(this, 6))
    }
}
