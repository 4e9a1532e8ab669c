package kz.zalvafen.setup.sim.impl.presentation.screen.qr

import android.graphics.Bitmap

/**
 * Actions of the eSIM set-up by QR screen.
 */
internal sealed interface EsimSetupByQrAction {
    data object OnBackClicked : EsimSetupByQrAction

    /**
     * Share the QR code drawn on the screen.
     */
    data class OnShareQrButtonClicked(val bitmap: Bitmap) : EsimSetupByQrAction
}
