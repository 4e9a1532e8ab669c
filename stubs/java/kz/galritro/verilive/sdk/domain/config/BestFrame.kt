// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: whether the
// session's config asks for the best frame to be kept and sent.
package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.Serializable

@Serializable
data class BestFrame(
    val enabled: Boolean = false,
)
