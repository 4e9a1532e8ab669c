// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which needs a camera and the vendor's
// server that these machines lack: the part of a saved frame to cut out: the frame number and the region of interest,
// its edges as fractions of the frame.
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.Serializable

@Serializable
data class FrameCut(
    val frame: Long?,
    val roiWidth: Int,
    val roiLeft: Float,
    val roiRight: Float,
    val roiTop: Float,
    val roiBottom: Float,
)
