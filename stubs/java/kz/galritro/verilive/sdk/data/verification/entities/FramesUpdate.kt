// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: the parts of
// saved frames that the server's answer asks for.
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.Serializable

@Serializable
internal class FramesUpdate(
    val cuts: List<FrameCut> = emptyList(),
)
