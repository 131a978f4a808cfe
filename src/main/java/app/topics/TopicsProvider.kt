/*
 * Builds a Topics API wrapper only when the device's ad services extension supports it, and hands
 * topic requests to callers as a ListenableFuture. from reads the extension version, picks the
 * matching TopicsManager implementation and wraps it in a provider. getTopics then runs the
 * suspend call in a main-thread coroutine and turns the resulting Deferred into a future.
 */
package app.topics

import android.content.Context
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext4Impl
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

class TopicsProvider(val topicsService: TopicsManager) {

    companion object {
        @JvmStatic
        fun from(context: Context): TopicsProvider? {
            // SdkExtensions exists only from API 30 (R). On older releases the version is taken as
            // 0, so from returns null there.
            val availableExtensionVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
            } else 0

            return when {
                // Version 5 or higher builds the Ext5 service and version 4 the Ext4 one. Any other
                // version gives no provider.
                availableExtensionVersion >= 5 -> {
                    TopicsManagerApi33Ext5Impl(context)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) == 4 -> {
                    TopicsManagerApi33Ext4Impl(context)
                }
                else -> null
            }?.let { TopicsProvider(it) }
        }
    }

    /**
     * A new scope is made for each call. The future completes with the topics, or fails with
     * whatever getTopics throws.
     */
    fun getTopics(request: GetTopicsRequest) = CoroutineScope(Dispatchers.Main).async {
        topicsService.getTopics(request)
    }.asListenableFuture()
}
