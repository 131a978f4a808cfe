/*
 * Turns a Google Mobile Ads AdValue into an ad_reward_earned_money tracking event, sending its
 * currency code, precision type and micro-unit value as strings.
 */
package app.events

import managers.TypedLimitParams
import com.google.android.gms.ads.AdValue

data class AdRewardedEarnedMoneyEvent(val adValue: AdValue) :
    TypedLimitParams(
        "ad_reward_earned_money",
        mapOf(
            "currency_code" to adValue.currencyCode,
            "precision_type" to adValue.precisionType.toString(),
            "value_micros" to adValue.valueMicros.toString()
        )
    )
