// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: what one
// verification request sends: the frame number and size, whether to start the session anew, and
// the data taken from the frame.
package kz.galritro.verilive.sdk.domain.verification

import kotlinx.serialization.Serializable

@Serializable
internal class VerificationParams(
    val frameId: Int,
    val height: Int,
    val width: Int,
    val resetSession: Boolean,
    val payload: Map<String, String>,
)
