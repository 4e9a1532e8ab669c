/*
 * Reads a TransparencyMap by decoding an ordinary string-to-float map with the built-in map
 * serializer and wrapping it, so it works with any format, not only JSON.
 */
package kz.galritro.verilive.sdk.domain.config.serializer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import kz.galritro.verilive.sdk.domain.config.TransparencyMap

object TransparencyMapSerializer : KSerializer<TransparencyMap> {
    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor = mapSerialDescriptor(serializer<String>().descriptor, serializer<Float>().descriptor)

    override fun deserialize(decoder: Decoder): TransparencyMap {
        // Keys are not checked here; a missing "default" only fails later, when
        // TransparencyMap.default is read.
        return TransparencyMap(decoder.decodeSerializableValue(MapSerializer(String.serializer(), Float.serializer())))
    }

    override fun serialize(encoder: Encoder, value: TransparencyMap) = TODO("Not yet implemented")
}
