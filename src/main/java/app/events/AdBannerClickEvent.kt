/*
 * Defines a fixed ad_banner_click tracking event whose page_name parameter is always the
 * onboarding page.
 */
package app.events

import managers.TypedLimitParams

class AdBannerClickEvent :
    TypedLimitParams(
        "ad_banner_click",
        mapOf("page_name" to "OnboardingActivity")
    ) {
    val pageName: String = "OnboardingActivity"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdBannerClickEvent) return false
        // Every instance holds the same pageName, so any two instances compare equal and share one
        // hash code.
        return pageName == other.pageName
    }

    override fun hashCode(): Int = pageName.hashCode()

    override fun toString(): String = "AdBannerClickEvent(pageName=$pageName)"
}
