package app.gallery

import app.navigation.AppNavigator
import java.security.SecureRandom
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

const val ZERO = 0

private val secureRandom: SecureRandom = SecureRandom()

/**
 * Parses this JSON string as a JSON object and returns its entries as a map.
 * Returns an empty map if parsing fails or the value is not a JSON object.
 *
 * @return Entries of the parsed JSON object, or an empty map if parsing fails.
 */
fun String.parseJsonObject(): LinkedHashMap<String, JsonElement> {
    val jsonObject: JsonObject = try {
        // The jsonObject accessor throws when the parsed value is not an object, so non-object
        // JSON also lands in the catch and yields an empty map.
        Json.decodeFromString(JsonElement.serializer(), this).jsonObject
    } catch (e: Exception) {
        AppNavigator.handleException(e)
        JsonObject(emptyMap())
    }
    // The entries are copied into a LinkedHashMap, which keeps the iteration order of the parsed
    // object.
    return jsonObject.entries.associateTo(LinkedHashMap()) { it.key to it.value }
}

/**
 * Parses this JSON string into a JsonArray. Returns an empty JsonArray if parsing fails.
 *
 * @return Parsed JsonArray or empty JsonArray if parsing fails.
 */
fun String.parseJsonArray(): JsonArray {
    return try {
        // A valid value that is not an array also throws here and yields an empty array.
        Json.decodeFromString(JsonElement.serializer(), this).jsonArray
    } catch (e: Exception) {
        AppNavigator.handleException(e)
        JsonArray(emptyList())
    }
}

/**
 * Normalizes a key by stripping a trailing 'ly' suffix and converting it to lowercase.
 *
 * @return Normalized key.
 */
fun String.normalizeName(): String {
    // For example, "Weekly" becomes "week" and "Daily" becomes "dai". Locale.ROOT makes the
    // lowercasing independent of the device locale.
    return if (endsWith("ly")) dropLast(2).lowercase(Locale.ROOT) else lowercase(Locale.ROOT)
}
