/*
 * Describes every navigation request the regular payment flow can make as a closed set of
 * commands, which MfsPaymentNavigator.navigate turns into router calls. Most variants carry a
 * launcher that the caller has already built, and the navigator passes it straight to a generated
 * direction. ToPaymentListPage and ToPaymentPage carry raw data that the navigator wraps itself,
 * and OpenBrowser carries a URL. Back and ClosePaymentFlow carry nothing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account.DebtAccountPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Sealed so that the when in MfsPaymentNavigator.navigate can list every variant without an else
 * branch; adding a variant means adding a branch there.
 */
sealed interface MfsPaymentNavigation {
    class ToOtpPage(val launcher: OtpLauncher) : MfsPaymentNavigation
    class ToPickItemDialog(val launcher: PickItemLauncher) : MfsPaymentNavigation
    /**
     * The navigator wraps this code into a PaymentListLauncher, so callers pass only the string.
     */
    class ToPaymentListPage(val code: String) : MfsPaymentNavigation
    class ToChooseRefillPage(val launcher: ChooseRefillLauncher) : MfsPaymentNavigation
    class ToConfirmPaymentDialog(val launcher: ConfirmPaymentLauncher) : MfsPaymentNavigation
    class ToTrustPaymentPage(val launcher: TrustPaymentLauncher) : MfsPaymentNavigation
    /**
     * Carries the service itself; the navigator builds the PaymentLauncher for it.
     */
    class ToPaymentPage(val service: PaymentServiceDvo) : MfsPaymentNavigation
    class ToParkingPaymentPage(val launcher: ParkingLauncher) : MfsPaymentNavigation
    class ToDebtAccountPaymentPage(val launcher: DebtAccountPaymentLauncher) : MfsPaymentNavigation
    class ToResultScreen(val launcher: ResultLauncher) : MfsPaymentNavigation
    class ToPaymentDetails(val launcher: PaymentDetailsLauncher) : MfsPaymentNavigation
    class ToWarningPage(val launcher: WarningLauncher) : MfsPaymentNavigation
    class ToPaymentMethodPage(val launcher: PaymentMethodLauncher) : MfsPaymentNavigation
    class ToIdentityVerification(val launcher: IdentificationFaqLauncher) : MfsPaymentNavigation
    class OpenBrowser(val url: String) : MfsPaymentNavigation
    /**
     * The argument-free commands are data objects, which gives them equality and a readable
     * toString. Back maps to navigateUp, and ClosePaymentFlow maps to popping the flow off the
     * back stack.
     */
    data object Back : MfsPaymentNavigation
    data object ClosePaymentFlow : MfsPaymentNavigation
}
