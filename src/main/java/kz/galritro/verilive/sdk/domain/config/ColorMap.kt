// Written for the partial liveness SDK sources (its own class is not in the tree): the colours of the
// overlay by name, read from hex strings by HexColorMapSerializer, like TransparencyMap beside it.
package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.Serializable
import kz.galritro.verilive.sdk.domain.config.serializer.HexColorMapSerializer

@Serializable(HexColorMapSerializer::class)
class ColorMap(map: Map<String, Int>) : Map<String, Int> by map {
    val default get() = this["default"]!!

    fun getOrDefault(key: String?) = key?.let { get(it) } ?: default

}
