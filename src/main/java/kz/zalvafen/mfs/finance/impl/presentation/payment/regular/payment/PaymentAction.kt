/*
 * Sealed set of events for a payment screen. Typed text and suggestion values arrive as raw
 * strings, and clicks and lifecycle signals arrive as singleton objects. Because the interface is
 * sealed, a `when` over it can cover every case without an else branch.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

sealed interface PaymentAction {

    data class OnAccountInput(val account: String) : PaymentAction

    data class OnAmountInput(val amount: String) : PaymentAction

    /**
     * Names the edited extra field by its code, so one event type serves any number of such
     * fields.
     */
    data class OnAdditionalFieldInput(val code: String, val value: String) : PaymentAction

    data class OnAmountSuggestionClick(val amount: String) : PaymentAction

    data object OnPaymentMethodClicked : PaymentAction

    data object OnPaymentBtnClick : PaymentAction

    data object OnTrustPaymentBannerClick : PaymentAction

    data object OnBackPressed : PaymentAction

    data class OnDropDownItemsClick(val code: String) : PaymentAction

    data object OnVerifyClicked : PaymentAction

    data object OnTooltipDismissed : PaymentAction

    data object OnActionBtnClicked : PaymentAction

    data object OnResume : PaymentAction

    data class OnFrequentAccountClicked(val account: String) : PaymentAction

    data class OnDeleteFrequentAccountClicked(val account: String) : PaymentAction

    /**
     * The result is typed Any, so the receiver must check its runtime type before using it.
     */
    data class OnNavigationResult(val result: Any) : PaymentAction
}
