/*
 * Enumerates the scan screen's possible effects: enabling the scanner, navigating, handing over a
 * QrUi result, a generic error without details, or a warning page described by a WarningLauncher;
 * the object cases carry no data.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.scan

import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher

sealed interface ScanQrEffect {
    object EnableScanner: ScanQrEffect

    class NavigateTo(val navigation: QrPaymentNavigation): ScanQrEffect

    class OnLinkDecrypted(val qr: QrUi): ScanQrEffect

    object ShowError: ScanQrEffect

    class ShowWarningPage(
        val launcher: WarningLauncher
    ) : ScanQrEffect
}
