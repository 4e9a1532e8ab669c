/*
 * Declares the closed set of one-off effects the payment screen can emit. Most of them are
 * navigation requests that carry the launcher for the target screen. The others (Back,
 * ClosePaymentFlow, ShowSnackbar, OpenPickItemDialog) carry no launcher. Because the interface is
 * sealed, an exhaustive `when` over it fails to compile until a new case is handled.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Every case is also a DebounceEffect, so any PaymentEffect can be passed wherever that type is
 * expected.
 */
internal sealed interface PaymentEffect : DebounceEffect {
    /**
     * Back and ClosePaymentFlow carry no data, so each is a single shared instance.
     */
    data object Back : PaymentEffect
    data object ClosePaymentFlow : PaymentEffect
    data class OpenResultScreen(val launcher: ResultLauncher) : PaymentEffect
    data class OpenOtpPage(val launcher: OtpLauncher) : PaymentEffect
    data class OpenTrustPayment(val launcher: TrustPaymentLauncher) : PaymentEffect
    /**
     * The message and its SnackbarType travel together, so the receiver needs nothing else to show
     * the snackbar.
     */
    data class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : PaymentEffect
    data class OpenChooseRefillPage(val launcher: ChooseRefillLauncher) : PaymentEffect
    data class OpenIdentityVerification(val launcher: IdentificationFaqLauncher) : PaymentEffect
    data class OpenWarningPage(val launcher: WarningLauncher) : PaymentEffect
    data class OpenConfirmPaymentDialog(val launcher: ConfirmPaymentLauncher) : PaymentEffect
    /**
     * Unlike the launcher-based cases, this one carries its title and items directly, so the
     * receiver builds the dialog from them.
     */
    data class OpenPickItemDialog(val title: String, val pickItems: List<PickItemUi>) : PaymentEffect
    data class OpenPaymentMethodsPage(val launcher: PaymentMethodLauncher) : PaymentEffect
}
