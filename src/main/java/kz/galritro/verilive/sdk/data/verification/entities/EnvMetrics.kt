/*
 * Serializable pair of a session id and a metrics string, with the id stored under the key
 * "session_id".
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EnvMetrics(
    @SerialName("session_id") val sessionId: String,
    val metrics: String,
)
