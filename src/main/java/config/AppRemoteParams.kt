package config

import com.misalio.core.data.ZennoToItemDetail

/**
 * One remote-config parameter: its key and the default the app sets. value is the default until
 * RemoteConfigFetcher has read the activated remote value.
 */
class RemoteParam(val key: String, val default: Any) {
    var value: Any = default
}

/**
 * The app's remote-config parameters. The real key names are not in the code: remoteParam1..30
 * are the anonymised placeholders the Application fetches, and the named parameters below carry
 * their own names as placeholder keys.
 */
object AppRemoteParams {
    val remoteParam1 = RemoteParam("remoteParam1", "")
    val remoteParam2 = RemoteParam("remoteParam2", "")
    val remoteParam3 = RemoteParam("remoteParam3", "")
    val remoteParam4 = RemoteParam("remoteParam4", "")
    val remoteParam5 = RemoteParam("remoteParam5", "")
    val remoteParam6 = RemoteParam("remoteParam6", "")
    val remoteParam7 = RemoteParam("remoteParam7", "")
    val remoteParam8 = RemoteParam("remoteParam8", "")
    val remoteParam9 = RemoteParam("remoteParam9", "")
    val remoteParam10 = RemoteParam("remoteParam10", "")
    val remoteParam11 = RemoteParam("remoteParam11", "")
    val remoteParam12 = RemoteParam("remoteParam12", "")
    val remoteParam13 = RemoteParam("remoteParam13", "")
    val remoteParam14 = RemoteParam("remoteParam14", "")
    val remoteParam15 = RemoteParam("remoteParam15", "")
    val remoteParam16 = RemoteParam("remoteParam16", "")
    val remoteParam17 = RemoteParam("remoteParam17", "")
    val remoteParam18 = RemoteParam("remoteParam18", "")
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
