/*
 * Each constant works as a Json builder block that makes decoding skip unknown keys.
 */
package app.gallery

import kotlinx.serialization.json.JsonBuilder

enum class JsonConfigurator(private val variant: Int) : (JsonBuilder) -> Unit {
    PRIMARY(0), SECONDARY(1), TERTIARY(2);

    override fun invoke(receiver: JsonBuilder) {
        receiver.ignoreUnknownKeys = true
    }
}
