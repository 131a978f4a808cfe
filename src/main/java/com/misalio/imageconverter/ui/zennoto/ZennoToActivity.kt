/*
 * Runs the direct store screen. Remote parameters are read while the activity object is
 * constructed, and they choose between a selectable plan adapter and a plain list adapter.
 * initViews then records the launch type from ARG_DS_TYPE, observes billing's purchase status and
 * product details, and wires the close, privacy, terms and continue buttons and the feature list.
 * closeScreen decides how the screen exits for that launch type, and back presses go through it
 * too. billingManager is a lateinit filled from the Application in initViews, so it must not be
 * read before then.
 */
package com.misalio.imageconverter.ui.zennoto

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.billing.BillingManager
import app.billing2.PurchaseFlowContinuation
import app.navigation.AppNavigator
import app.zennoto.model.PremiumFeature
import binding.ActivityDirectStoreBinding
import com.misalio.imageconverter.ImageConverterApplication
import config.AppRemoteParams
import androidx.recyclerview.widget.RecyclerView
import com.misalio.core.data.Subscription
import com.misalio.imageconverter.ui.main.MainActivity
import app.zennoto.ui.ZennoToAdapter
import app.zennoto.ui.ZennoToClickListener
import app.zennoto.ui.PlanAdapter
import app.zennoto.BaseActivity
import app.zennoto.ZennoToAdapter as BaseListAdapter
import app.zennoto.ZennoToUpdateHandler
import app.events.SubscriptionListParser

class ZennoToActivity : BaseActivity<ActivityDirectStoreBinding>() {

    lateinit var adapter: BaseListAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var appPackageName: String
    lateinit var launchSource: String
    lateinit var billingManager: BillingManager
    // The Application creates the managers (no Hilt processor in this build).
    val mBillingManager: BillingManager get() = (application as ImageConverterApplication).billingManager
    var dsType: String? = null

    val productId: String
    val subscriptionIds: List<Subscription>

    /**
     * Runs at construction, before onCreate; the remote values are cast to String, so a null or
     * non-String value throws and the activity cannot be created.
     */
    init {
        productId = AppRemoteParams.zennoToItems.value as String
        subscriptionIds = SubscriptionListParser.parseList(AppRemoteParams.subscriptions.value as String)
    }

    /** Buys a clicked (item, position) through the billing flow. */
    val gotoBillingActivity = PurchaseFlowContinuation(this, 2)

    val featureAdapter = ZennoToAdapter(1)

    // The plan list uses a selectable adapter when the remote flag is on
    val planAdapter: BaseListAdapter =
        if (AppRemoteParams.planFlag.value as Boolean) {
            // selectedPosition starts at -1, which matches no list position.
            PlanAdapter().apply { selectedPosition = -1 }
        } else {
            ZennoToAdapter(0)
        }

    fun closeScreen() {
        // Launches without ARG_DS_TYPE reach the else branch, which finishes without setting a
        // result, so the caller sees RESULT_CANCELED.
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
                    // finishAffinity clears this task's activities, and MainActivity is then
                    // started fresh; any failure is logged instead of crashing.
                    finishAffinity()
                    startActivity(intent)
                } catch (e: Exception) {
                    AppNavigator.logException(e)
                }
            }

            else -> finish()
        }
    }

    override fun onBackPressed() {
        // Back also goes through closeScreen, so each launch type exits its own way. It runs
        // first, because a result set after the activity finishes no longer reaches the caller.
        closeScreen()
        super.onBackPressed()
    }

    override val layoutId: Int
        get() = 2131492893

    override fun initViews() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        val stringExtra = intent.getStringExtra("ARG_DS_TYPE")
        dsType = stringExtra
        billingManager = mBillingManager
        // Example: with no extra, launchSource becomes IN_APP while dsType stays null, so
        // closeScreen still takes its else branch.
        launchSource = stringExtra ?: "IN_APP"
        appPackageName = packageName
        recyclerView = binding!!.rvProducts
        adapter = planAdapter

        // distinctUntilChanged passes a value only when it differs from the previous one, so
        // repeated equal statuses do not re-run the handler.
        billingManager.purchaseStatusLiveData.distinctUntilChanged().observe(
            this,
            Observer(ZennoToUpdateHandler(this, 0))
        )
        billingManager.productDetailsLiveData.distinctUntilChanged().observe(
            this,
            Observer(ZennoToUpdateHandler(this, 1))
        )

        val storeBinding = binding!!
        storeBinding.imvClose.setOnClickListener(ZennoToClickListener(this, 0))
        storeBinding.llPrivacyPolicy.setOnClickListener(ZennoToClickListener(this, 1))
        storeBinding.llTermsConditions.setOnClickListener(ZennoToClickListener(this, 2))

        // Every PremiumFeature entry is listed, in declaration order.
        featureAdapter.submitItems(PremiumFeature.entries, false, false, false, false)
        storeBinding.rvFeatures.adapter = featureAdapter

        // Continue is shown only when planFlag chose the selectable PlanAdapter, but its listener
        // is attached either way.
        storeBinding.tvContinue.visibility =
            if (AppRemoteParams.planFlag.value as Boolean) View.VISIBLE else View.GONE
        storeBinding.tvContinue.setOnClickListener(ZennoToClickListener(this, 3))
    }
}
