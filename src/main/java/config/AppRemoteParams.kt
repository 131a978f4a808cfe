package config

import app.premium.PremiumState
import com.misalio.core.data.ZennoToItemDetail

/**
 * One remote-config parameter: its key and the default the app sets. value is the default until
 * RemoteConfigFetcher has read the activated remote value.
 */
class RemoteParam(val key: String, val default: Any) {
    var value: Any = default
}

/**
 * The app's remote-config parameters. The real key names are not in the code: the Application
 * fetches remoteParam1..30, and remoteParam1..18 are the named parameters that the code reads
 * (keyed by their own names), so a fetched value reaches its reader. 19..30 are read by nothing.
 */
object AppRemoteParams {
    val remoteParam1: RemoteParam get() = zennoToItems
    val remoteParam2: RemoteParam get() = subscriptions
    val remoteParam3: RemoteParam get() = bannerAdUnit
    val remoteParam4: RemoteParam get() = interstitialAdUnit
    val remoteParam5: RemoteParam get() = nativeAdUnit
    val remoteParam6: RemoteParam get() = dailyLimits
    val remoteParam7: RemoteParam get() = userSegment
    val remoteParam8: RemoteParam get() = adFree
    val remoteParam9: RemoteParam get() = showAds
    val remoteParam10: RemoteParam get() = planFlag
    val remoteParam11: RemoteParam get() = planPurchaseEnabled
    val remoteParam12: RemoteParam get() = highlightWeekly
    val remoteParam13: RemoteParam get() = subMessageFormatGroup
    val remoteParam14: RemoteParam get() = dailyLimitEnabled
    val remoteParam15: RemoteParam get() = alwaysShowZennoTo
    val remoteParam16: RemoteParam get() = slot
    val remoteParam17: RemoteParam get() = PremiumState.FREE_LIMIT
    val remoteParam18: RemoteParam get() = PremiumState.isOnboardingBannerEnabled
    val remoteParam19 = RemoteParam("remoteParam19", "")
    val remoteParam20 = RemoteParam("remoteParam20", "")
    val remoteParam21 = RemoteParam("remoteParam21", "")
    val remoteParam22 = RemoteParam("remoteParam22", "")
    val remoteParam23 = RemoteParam("remoteParam23", "")
    val remoteParam24 = RemoteParam("remoteParam24", "")
    val remoteParam25 = RemoteParam("remoteParam25", "")
    val remoteParam26 = RemoteParam("remoteParam26", "")
    val remoteParam27 = RemoteParam("remoteParam27", "")
    val remoteParam28 = RemoteParam("remoteParam28", "")
    val remoteParam29 = RemoteParam("remoteParam29", "")
    val remoteParam30 = RemoteParam("remoteParam30", "")

    val zennoToItems = RemoteParam("zennoToItems", "{\"items\":[]}")
    val subscriptions = RemoteParam("subscriptions", "[]")
    val bannerAdUnit = RemoteParam("bannerAdUnit", "")
    val interstitialAdUnit = RemoteParam("interstitialAdUnit", "")
    val nativeAdUnit = RemoteParam("nativeAdUnit", "")
    val dailyLimits = RemoteParam("dailyLimits", "{}")
    val userSegment = RemoteParam("userSegment", "")
    val adFree = RemoteParam("adFree", false)
    const val PRIVACY_POLICY = "https://imagetools.example/privacy-policy/"
    const val APP_EMAIL = "support@imagetools.example"
    val showAds = RemoteParam("showAds", true)
    val planFlag = RemoteParam("planFlag", false)
    val planPurchaseEnabled = RemoteParam("planPurchaseEnabled", false)
    val highlightWeekly = RemoteParam("highlightWeekly", false)
    val subMessageFormatGroup = RemoteParam("subMessageFormatGroup", "[]")
    val dailyLimitEnabled = RemoteParam("dailyLimitEnabled", true)
    val alwaysShowZennoTo = RemoteParam("alwaysShowZennoTo", false)
    // slot: the store opens on every blocked tap instead of the unlock dialog.
    val slot = RemoteParam("slot", false)

    fun isAdFree(): Boolean = adFree.value as Boolean

    /** The store's %{lifetimePrice}: the one-time plan's price, or "" when there is none. */
    fun lifetimePriceText(oneTime: ZennoToItemDetail?): String = oneTime?.formattedPrice.orEmpty()
}
