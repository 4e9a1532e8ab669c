/*
 * Sealed set of effects for the eSIM QR setup screen: share a QR bitmap or close the screen.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.qr

import android.graphics.Bitmap
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface EsimSetupByQrEffect : DebounceEffect {
    /**
     * A plain class, so each instance is equal only to itself, unlike the data object below.
     */
    class ShareImage(val qrCodeBitmap: Bitmap) : EsimSetupByQrEffect

    data object CloseScreen : EsimSetupByQrEffect
}
