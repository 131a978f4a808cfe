package app.events

import callbacks.CounterCallback
import com.misalio.core.data.Subscription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import navigation.AppNavigator
import parsing.UriUtils

object SubscriptionListParser {
    fun serializer(): KSerializer<Subscription> {
        return SubscriptionSerializer
    }

    /**
     * Decoding failures are reported and return an empty list, so callers cannot tell failure from
     * an empty array.
     */
    fun parseList(json: String): List<Subscription> {
        return try {
            UriUtils.createJson(
                CounterCallback(14)
            ).decodeFromString(
                ListSerializer(Subscription.serializer()),
                json
            )
        } catch (e: Exception) {
            AppNavigator.reportError(e)
            emptyList()
        }
    }
}
