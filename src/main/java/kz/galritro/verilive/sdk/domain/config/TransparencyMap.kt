/*
 * Read-only float map whose "default" entry answers null or unknown keys.
 */
package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.Serializable
import kz.galritro.verilive.sdk.domain.config.serializer.TransparencyMapSerializer

@Serializable(TransparencyMapSerializer::class)
class TransparencyMap(map: Map<String, Float>) : Map<String, Float> by map {
    /**
     * Throws NullPointerException when no "default" key exists.
     */
    val default get() = this["default"]!!

    fun getOrDefault(key: String?) = key?.let { get(it) } ?: default

}
