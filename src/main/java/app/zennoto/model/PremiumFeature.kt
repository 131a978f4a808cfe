package app.zennoto.model

/** The premium features the store lists, each shown as included. */
enum class PremiumFeature(override val title: String, override val selected: Boolean = true) : OptionItem {
    UNLIMITED("Unlimited conversions"),
    ALL_FORMATS("All image formats"),
    BATCH("Batch convert and compress"),
    NO_ADS("No ads")
}
