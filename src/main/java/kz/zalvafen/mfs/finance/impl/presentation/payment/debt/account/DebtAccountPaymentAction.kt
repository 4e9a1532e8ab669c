/*
 * Lists the events the debt account payment screen sends to its view model. OnNavigationResult
 * carries an untyped result from another page, and OnAccountInput carries the entered account
 * text.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

sealed interface DebtAccountPaymentAction {
    data object OnBack : DebtAccountPaymentAction
    data object OnRefreshPageClick : DebtAccountPaymentAction
    data object OnDropDownItemsClick : DebtAccountPaymentAction
    data object OnContinueBtnClicked : DebtAccountPaymentAction
    data class OnNavigationResult(val result: Any) : DebtAccountPaymentAction
    data class OnAccountInput(val account: String) : DebtAccountPaymentAction
}
