package app.ads2

/**
 * The retries that the load callbacks hand to AdManager.launchRetry: each loads again with one
 * retry less.
 */
class RetryInterstitialCoroutine(val adManager: AdManager, val retryCount: Int) : () -> Unit {
    override fun invoke() = adManager.loadInterstitialAd(retryCount - 1)
}

class RetryRewardedCoroutine(val adManager: AdManager, val retryCount: Int, val onResult: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = adManager.loadRewardedAd(retryCount - 1, onResult)
}

class RetryRewardedInterstitialCoroutine(val adManager: AdManager, val retryCount: Int) : () -> Unit {
    override fun invoke() = adManager.loadRewardedInterstitialAd(retryCount - 1)
}
