package app.events

import com.misalio.core.data.ZennoToItem
import app.gallery.JsonConfigurator
import app.ui2.UiHelpers
import kotlinx.serialization.KSerializer
import navigation.AppNavigator
import parsing.UriUtils

object ZennoToItemParser {
    /**
     * Returns the serializer for [ZennoToItem].
     */
    fun serializer(): KSerializer<ZennoToItem> {
        return ZennoToItemSerializer
    }

    /**
     * Parses the given JSON string into a [ZennoToItem] object.
     */
    fun parse(json: String): ZennoToItem {
        // On any decoding exception the error is reported and an item with an empty list is
        // returned.
        return try {
            UriUtils.createJson(JsonConfigurator.SECONDARY)
                .decodeFromString(UiHelpers.asLenient(ZennoToItem.serializer()), json)
        } catch (e: Exception) {
            AppNavigator.reportError(e)
            // This null falls through to the default after the elvis operator.
            null
        } ?: ZennoToItem(emptyList())
    }
}
