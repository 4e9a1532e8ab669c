/*
 * Describes each navigation event of the QR payment flow as a closed set of cases, so
 * QrPaymentNavigator can dispatch over it with an exhaustive when. Events that open a screen carry
 * that screen's data, while Back, ToMainPage and ToRefillBalancePage carry none.
 */
package kz.zalvafen.finance.presentation.navigation.payment.qr

import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.model.confirm.ConfirmationData
import kz.zalvafen.finance.presentation.model.payment.qr.QrUi
import kz.zalvafen.finance.presentation.result.ResultLauncher
import kz.zalvafen.finance.presentation.warning.WarningLauncher

sealed class QrPaymentNavigation {
    object Back : QrPaymentNavigation()

    data class ToChooseRoutePage(
        val qr: QrUi
    ) : QrPaymentNavigation()

    data class ToResultPage(
        val resultLauncher: ResultLauncher
    ) : QrPaymentNavigation()

    data class ToPaymentPage(
        val qr: QrUi
    ) : QrPaymentNavigation()

    /**
     * Handled without the NavController, so the navigator must have been built with a
     * FragmentManager for this event.
     */
    data class ToConfirmDialog(
        val listener: ConfirmationListener,
        val confirmationData: ConfirmationData,
        val fragmentTag: String
    ) : QrPaymentNavigation()

    object ToMainPage : QrPaymentNavigation()

    object ToRefillBalancePage : QrPaymentNavigation()

    data class ToWarningPage(
        val launcher: WarningLauncher
    ) : QrPaymentNavigation()
}
