package app.premium

/**
 * Whether the user owns a premium plan (set from the billing state).
 */
object PremiumState {
    @JvmField
    var isPremium: Boolean = false
}

fun isPremium(): Boolean = PremiumState.isPremium
