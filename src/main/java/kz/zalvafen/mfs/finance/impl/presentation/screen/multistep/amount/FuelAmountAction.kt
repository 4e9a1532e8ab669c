package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

/**
 * Actions sent by FuelAmountScreen; amount and liters arrive as raw field text, and
 * OnNavigationResult carries an untyped result the receiver must check.
 */
sealed interface FuelAmountAction {

    /** Amount field value changed. */
    data class OnAmountChanged(val value: String) : FuelAmountAction

    /** Quick amount suggestion chip tapped. */
    data class OnAmountSuggestionClicked(val suggestion: FuelAmountUiState.AmountSuggestion) : FuelAmountAction

    /** Continue with payment. */
    data object OnContinueClicked : FuelAmountAction

    /** Field lost focus. */
    data object OnInputFocusLost : FuelAmountAction

    /** Liters field value changed. */
    data class OnLitersChanged(val value: String) : FuelAmountAction

    /** Result delivered back from navigation. */
    data class OnNavigationResult(val result: Any) : FuelAmountAction

    /** Navigate to payment method selection. */
    data object OnPaymentMethodClicked : FuelAmountAction

    /** Retry after an error. */
    data object OnRetryClicked : FuelAmountAction

    /** Verify the entered amount before payment. */
    data object OnVerifyClicked : FuelAmountAction
}
