/*
 * Closed set of taps on the choose-refill sheet; a when expression over it must cover all five.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose

sealed interface ChooseRefillAction {
    data object OnCancelBtnClick : ChooseRefillAction
    data object OnPayWithCardClick : ChooseRefillAction
    data object OnTrustPaymentClick : ChooseRefillAction
    data object OnAutoPayClick : ChooseRefillAction
    data object OnDetailingClick : ChooseRefillAction
}
