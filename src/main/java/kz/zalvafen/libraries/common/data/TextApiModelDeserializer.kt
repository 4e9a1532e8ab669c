/*
 * Gson deserializer that turns a JSON value into a TextApiModel with kk, ru and en strings. A bare
 * number fills all three fields with the same text. An object is read field by field. Any other
 * shape, or a parse failure, yields null.
 */
package kz.zalvafen.libraries.common.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kz.zalvafen.libraries.common.data.model.TextApiModel

internal class TextApiModelDeserializer : JsonDeserializer<TextApiModel?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TextApiModel? {
        // The integer parse comes first. For example, 5 gives kk = ru = en = "5". A numeric string
        // "12" also passes because asInt parses strings, and 3.7 becomes "3" through intValue.
        return json?.parseInt() ?: json?.parseTextApiModel()
    }

    private fun JsonElement.parseInt(): TextApiModel? {
        return runCatching {
            // On an object, asJsonPrimitive throws and runCatching turns this into null, so
            // control falls through to the object parse.
            val asInt = asJsonPrimitive?.asInt?.toString()
            asInt?.let { TextApiModel(kk = it, ru = it, en = it) }
        }.getOrNull()
    }

    private fun JsonElement.parseTextApiModel(): TextApiModel? {
        return runCatching {
            asJsonObject?.let { jsonObject ->
                val kk = (jsonObject.get("kk")?.asJsonPrimitive?.asString).orEmpty()
                val ru = (jsonObject.get("ru")?.asJsonPrimitive?.asString).orEmpty()
                val en = (jsonObject.get("en")?.asJsonPrimitive?.asString).orEmpty()
                TextApiModel(kk = kk, ru = ru, en = en)
            }
        }.getOrNull()
    }
}
