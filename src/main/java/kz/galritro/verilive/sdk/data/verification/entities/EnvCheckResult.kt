/*
 * Serializable holder of four Double values whose property names are used unchanged as the
 * serialized keys.
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.Serializable

@Serializable
internal data class EnvCheckResult(
    val rt: Double,
    val rc: Double,
    val re: Double,
    val ua: Double,
)
