/*
 * Defines an ad_native_impression tracking event tagged with the caller's page name.
 */
package app.events

import managers.TypedLimitParams

data class AdNativeImpressionEvent(val pageName: String) :
    TypedLimitParams(
        "ad_native_impression",
        mapOf("page_name" to pageName)
    )
