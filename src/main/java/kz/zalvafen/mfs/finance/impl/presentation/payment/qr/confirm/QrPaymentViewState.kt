/*
 * Lists every state the QR payment confirmation view can be put in: initial data, a confirmed
 * payment with its success launcher, or one of two routes to refilling funds.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

sealed class QrPaymentViewState {
    /**
     * The amount arrives as a String, so any formatting happens before this state is built.
     */
    data class OnLaunch(
        val fields: List<QrUi.QrFieldUi>,
        val isEnoughMoney: Boolean,
        val amount: String
    ) : QrPaymentViewState()

    data class OnPaymentConfirmed(
        val successLauncher: SuccessLauncher
    ) : QrPaymentViewState()

    /**
     * Unlike NavigateToRefillPage, this state carries its launcher.
     */
    data class OpenRefillChooseScreen(val launcher: ChooseRefillLauncher) :
        QrPaymentViewState()

    data object NavigateToRefillPage: QrPaymentViewState()
}
