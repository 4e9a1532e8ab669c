/*
 * Lists the moves the QR payment flow can ask for as one sealed type, which
 * QrPaymentNavigator.navigate handles case by case. Moves without input are data objects. Moves
 * needing input are plain classes carrying a QrUi, a launcher or raw strings, so two such
 * instances with equal payloads are not equal.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

sealed interface QrPaymentNavigation {

    data object Back : QrPaymentNavigation

    data object ToScanQrPage : QrPaymentNavigation

    class ToResultPage(val resultLauncher: ResultLauncher) : QrPaymentNavigation

    class ToChooseRoutePage(val qr: QrUi) : QrPaymentNavigation

    class ToPaymentPage(val qr: QrUi) : QrPaymentNavigation

    data object CloseQrPaymentFlow : QrPaymentNavigation

    data object ToHistoryPage : QrPaymentNavigation

    class ToWarningPage(val launcher: WarningLauncher) : QrPaymentNavigation

    data object ToRefillBalancePage : QrPaymentNavigation

    class ToRefillChoosePage(val launcher: ChooseRefillLauncher) : QrPaymentNavigation

    class ToSuccessPage(val successLauncher: SuccessLauncher) : QrPaymentNavigation

    /**
     * Holds the number and the prefilled text for the external messaging app that the navigator
     * opens.
     */
    class ToSmsPage(val recipient: String, val smsBody: String) : QrPaymentNavigation

    class ToParkingPage(val qr: QrUi) : QrPaymentNavigation

    class ToMultistepPaymentPage(val qr: QrUi) : QrPaymentNavigation

    class OpenBrowser(val url: String) : QrPaymentNavigation
}
