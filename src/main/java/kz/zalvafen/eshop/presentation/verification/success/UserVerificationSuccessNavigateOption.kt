/*
 * Lists the navigation outcomes of the verification success screen; only the payment option
 * carries data, the order ID.
 */
package kz.zalvafen.eshop.presentation.verification.success

sealed class UserVerificationSuccessNavigateOption {
    object NavigateBack : UserVerificationSuccessNavigateOption()
    object NavigateMainPage : UserVerificationSuccessNavigateOption()
    data class NavigateToPaymentPage(val orderId: Long) : UserVerificationSuccessNavigateOption()
}
