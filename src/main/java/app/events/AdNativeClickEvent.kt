/*
 * Defines an ad_native_click tracking event tagged with the caller's page name.
 */
package app.events

import managers.TypedLimitParams

data class AdNativeClickEvent(val pageName: String) :
    TypedLimitParams(
        "ad_native_click",
        mapOf("page_name" to pageName)
    )
