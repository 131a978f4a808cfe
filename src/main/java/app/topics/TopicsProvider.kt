package app.topics

import adservices.AdServicesExtension
import android.content.Context
import android.os.Build
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import futures.toListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topics.TopicsManagerService
import android.adservices.topics.TopicsManager as AdServicesTopicsManager

/**
 * Wraps a topics service and exposes getTopics as a ListenableFuture for callers that cannot use
 * coroutines.
 */
class TopicsProvider(val topicsService: TopicsManager) {

    companion object {
        @JvmStatic
        fun from(context: Context): TopicsProvider? {
            // Below R no extension version is read and 0 is used, so neither service branch
            // matches and from returns null.
            val availableExtensionVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AdServicesExtension.version()
            } else 0

            return when {
                // Version 5 or higher builds the service with 1 as its second argument and version
                // 4 with 0. Any other version gives no provider.
                availableExtensionVersion >= 5 -> {
                    val topicsManager: AdServicesTopicsManager =
                        context.getSystemService(AdServicesTopicsManager::class.java)
                    TopicsManagerService(topicsManager, 1)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AdServicesExtension.version() == 4 -> {
                    val topicsManager: AdServicesTopicsManager =
                        context.getSystemService(AdServicesTopicsManager::class.java)
                    TopicsManagerService(topicsManager, 0)
                }
                else -> null
            }?.let { TopicsProvider(it) }
        }
    }

    /**
     * Each call runs on the Main dispatcher in a new scope that has no parent.
     */
    fun getTopics(request: GetTopicsRequest) = CoroutineScope(Dispatchers.Main).async {
        topicsService.getTopics(request)
    }.toListenableFuture()
}
