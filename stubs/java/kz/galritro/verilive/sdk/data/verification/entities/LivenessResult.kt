// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which needs a camera and the vendor's
// server that these machines lack: the result of one liveness session as the server reports it.
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.Serializable

@Serializable
data class LivenessResult(
    val sessionID: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val backendVersion: String? = null,
    val frontendVersion: String? = null,
    val status: String? = null,
    val bestFrame: String? = null,
)
