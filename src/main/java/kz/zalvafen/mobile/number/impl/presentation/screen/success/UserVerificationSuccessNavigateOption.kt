/*
 * Lists the three places the verification success screen can lead to: back, the main page, or a
 * payment page that carries its PaymentProcessLauncher.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.success

import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

sealed class UserVerificationSuccessNavigateOption {

    data object NavigateBack : UserVerificationSuccessNavigateOption()

    data object NavigateMainPage : UserVerificationSuccessNavigateOption()

    data class NavigateToPaymentPage(val launcher: PaymentProcessLauncher) : UserVerificationSuccessNavigateOption()
}
