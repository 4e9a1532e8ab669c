/*
 * Lists the user events the trust payment screen can send: back, choosing a pay option, editing
 * the amount as raw text, the main button, navigation results of any type, and action buttons
 * named by a string.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo

internal sealed interface TrustPaymentAction {
    object OnBackButtonClicked : TrustPaymentAction
    data class OnPayOptionSelected(val payOption: TrustPaymentDvo.PayOptionDvo) : TrustPaymentAction
    data class OnAmountChanged(val amount: String) : TrustPaymentAction
    object OnMainButtonClicked : TrustPaymentAction
    data class OnNavigationResult(val result: Any) : TrustPaymentAction
    data class OnActionButtonClicked(val action: String) : TrustPaymentAction
}
