/*
 * Wraps a detected QR link string as the only scan action case.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.scan

sealed interface ScanQrAction {
    class OnQrLinkDetected(val qrLink: String) : ScanQrAction
}
