/*
 * Inputs the confirmation screen can send: back navigation and clicks on its primary and secondary
 * buttons.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

internal sealed interface TrustPaymentConfirmationAction {
    object OnBackButtonClicked : TrustPaymentConfirmationAction
    object OnPrimaryButtonClicked : TrustPaymentConfirmationAction
    object OnSecondaryButtonClicked : TrustPaymentConfirmationAction
}
