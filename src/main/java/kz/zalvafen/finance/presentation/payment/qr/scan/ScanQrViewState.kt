/*
 * The screen outcomes that ScanQrViewModel publishes: hide the loader, show a decoded QR, or open
 * an access warning page.
 */
package kz.zalvafen.finance.presentation.payment.qr.scan

import kz.zalvafen.finance.presentation.model.payment.qr.QrUi
import kz.zalvafen.finance.presentation.warning.WarningLauncher

sealed class ScanQrViewState {
    data object HideLoader : ScanQrViewState()

    data class OnLinkDecrypted(val qr: QrUi) : ScanQrViewState()
    data class ShowWarningPage(val launcher: WarningLauncher) : ScanQrViewState()
}
