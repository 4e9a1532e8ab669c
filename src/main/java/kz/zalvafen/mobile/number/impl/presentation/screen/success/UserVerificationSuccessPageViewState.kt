/*
 * States the success screen can show: an eSIM or physical-SIM confirmation for MNP orders, a
 * paid-number view with its order id, and a payment-screen event carrying its launcher.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.success

import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

sealed class UserVerificationSuccessPageViewState {

    data object PhoneNumberWithEsimSelected : UserVerificationSuccessPageViewState()

    data object PhoneNumberWithPhysicalSimSelected : UserVerificationSuccessPageViewState()

    class PaidPhoneNumberSelected(val orderId: Long) : UserVerificationSuccessPageViewState()

    class OpenPaymentScreen(val launcher: PaymentProcessLauncher) : UserVerificationSuccessPageViewState()
}
