/*
 * Defines a fixed ad_inter_impression tracking event whose ad_condition parameter is always
 * screen_switch.
 */
package app.events

import managers.TypedLimitParams

class AdInterstitialImpressionEvent :
    TypedLimitParams(
        "ad_inter_impression",
        mapOf("ad_condition" to "screen_switch")
    ) {
    /**
     * Holds the same value as the ad_condition entry given to the base class; equals, hashCode and
     * toString read only this field.
     */
    val adsCondition: String = "screen_switch"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInterstitialImpressionEvent) return false
        return adsCondition == other.adsCondition
    }

    override fun hashCode(): Int = adsCondition.hashCode()

    override fun toString(): String = "AdInterstitialImpressionEvent(adsCondition=$adsCondition)"
}
