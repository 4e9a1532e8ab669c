/*
 * Screen states posted by the success view model: a paid number carrying its order ID, or an eSIM
 * or physical-SIM number.
 */
package kz.zalvafen.eshop.presentation.verification.success

sealed class UserVerificationSuccessPageViewState {
    data class PaidPhoneNumberSelected(val orderId: Long) : UserVerificationSuccessPageViewState()
    object PhoneNumberWithEsimSelected : UserVerificationSuccessPageViewState()
    object PhoneNumberWithPhysicalSimSelected : UserVerificationSuccessPageViewState()
}
