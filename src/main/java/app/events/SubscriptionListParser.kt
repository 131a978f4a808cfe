/*
 * Decodes a JSON array into Subscription objects using the PRIMARY Json configuration, and exposes
 * Subscription's generated serializer.
 */
package app.events

import app.gallery.JsonConfigurator
import com.misalio.core.data.Subscription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.navigation.AppNavigator

object SubscriptionListParser {
    fun serializer(): KSerializer<Subscription> {
        return Subscription.serializer()
    }

    fun parseList(json: String): List<Subscription> {
        return try {
            Json(
                builderAction = JsonConfigurator.PRIMARY
            ).decodeFromString(
                ListSerializer(Subscription.serializer()),
                json
            )
        } catch (e: Exception) {
            // Malformed or mismatched JSON is reported and yields an empty list rather than an
            // exception.
            AppNavigator.reportError(e)
            emptyList()
        }
    }
}
