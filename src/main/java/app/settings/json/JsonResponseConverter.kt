/*
 * Decodes a Retrofit response body into T with kotlinx.serialization, finding the serializer at
 * run time from the stored KType.
 */
package app.settings.json

import kotlin.reflect.KType

import kotlinx.serialization.json.Json

import kotlinx.serialization.serializer

import okhttp3.ResponseBody

import retrofit2.Converter

import java.io.IOException

class JsonResponseConverter<T>(private val kType: KType) : Converter<ResponseBody, T?> {

    companion object {
        /**
         * Unknown keys are skipped and absent nullable fields decode as null; the other two flags
         * affect only encoding.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
            prettyPrint = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun convert(value: ResponseBody?): T? = value.use {
        it?.string()?.let { string ->
            json.decodeFromString(Json.serializersModule.serializer(kType), string) as T
        }
    }
}
