// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which needs a camera and the vendor's
// server that these machines lack: what the capture component reports to the screen that holds it.
package kz.galritro.verilive.sdk.interfaces

import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.ui.entities.Direction

interface ICameraCaptureListener {

    fun onLivenessPassed(encodedImage: String)

    fun onLivenessFailed(encodedImage: String)

    fun onUpdateOverlay(direction: Direction, hint: Hint)

    fun onLivenessError(e: Throwable)
}
