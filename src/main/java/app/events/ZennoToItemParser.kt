/*
 * Decodes a ZennoToItem from JSON using the SECONDARY Json configuration, and exposes its
 * generated serializer.
 */
package app.events

import com.misalio.core.data.ZennoToItem
import app.gallery.JsonConfigurator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.navigation.AppNavigator

object ZennoToItemParser {
    /**
     * Returns the serializer for [ZennoToItem].
     */
    fun serializer(): KSerializer<ZennoToItem> {
        return ZennoToItem.serializer()
    }

    /**
     * Parses the given JSON string into a [ZennoToItem] object.
     */
    fun parse(json: String): ZennoToItem {
        return try {
            // The nullable serializer lets a JSON null literal decode to null instead of throwing.
            Json(builderAction = JsonConfigurator.SECONDARY)
                .decodeFromString(ZennoToItem.serializer().nullable, json)
        } catch (e: Exception) {
            AppNavigator.reportError(e)
            // A reported failure and a JSON null both fall through to an empty ZennoToItem, so the
            // result is never null.
            null
        } ?: ZennoToItem(emptyList())
    }
}
