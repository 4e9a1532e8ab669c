// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: what the
// server's answer asks the overlay to show: the hint, if any.
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.Serializable
import kz.galritro.verilive.sdk.domain.config.Hint

@Serializable
internal class RenderUpdate(
    val hintText: Hint? = null,
)
