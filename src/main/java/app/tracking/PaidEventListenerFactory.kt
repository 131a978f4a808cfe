package app.tracking

import app.events.AdRewardedEarnedMoneyEvent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import tracking.logEvent

/**
 * Paid-event listener of the full-screen ads (kind 8 rewarded, 9 rewarded interstitial): each
 * paid event is logged as ad_reward_earned_money.
 */
class PaidEventListenerFactory(val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        logEvent(AdRewardedEarnedMoneyEvent(adValue))
    }
}
