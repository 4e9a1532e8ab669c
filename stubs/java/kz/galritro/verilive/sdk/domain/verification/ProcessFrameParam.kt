// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: a camera frame
// with its number and the server's answers to this and the previous request.
package kz.galritro.verilive.sdk.domain.verification

import io.fotoapparat.preview.Frame
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate

internal class ProcessFrameParam(
    val frame: Frame,
    val frameNum: Int,
    val verificationUpdate: VerificationUpdate,
    val previousResponse: VerificationUpdate?,
)
