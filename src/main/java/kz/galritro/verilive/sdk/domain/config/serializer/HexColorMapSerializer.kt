/*
 * Turns a JSON object of color strings into a ColorMap of Android color ints; it reads only
 * through a JSON decoder, since it inspects raw JSON elements.
 */
package kz.galritro.verilive.sdk.domain.config.serializer

import android.graphics.Color
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import kz.galritro.verilive.sdk.domain.config.ColorMap

object HexColorMapSerializer : KSerializer<ColorMap> {
    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor = mapSerialDescriptor(serializer<String>().descriptor, serializer<String>().descriptor)

    override fun deserialize(decoder: Decoder): ColorMap {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Expected Json Input")
        val map = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Expected JsonObject")
        // A non-primitive value, such as a nested object, fails this cast; content drops the JSON
        // quotes.
        val sm = map.map { it.key to (it.value as JsonPrimitive).content }
        // parseColor turns "#FF0000" into 0xFFFF0000 and throws IllegalArgumentException on
        // malformed text.
        val cm = sm.map { it.first to Color.parseColor(it.second) }
        return ColorMap(cm.toMap())
    }

    override fun serialize(encoder: Encoder, value: ColorMap) = TODO("Not yet implemented")
}
