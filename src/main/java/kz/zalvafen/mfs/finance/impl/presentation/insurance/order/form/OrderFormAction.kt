package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi

/**
 * Describes every user event the order form can send to its handler. Two events carry data, the
 * tapped child holder and a navigation result, and the rest carry nothing.
 */
sealed interface OrderFormAction {
    data object OnAddChildButtonClicked : OrderFormAction
    data class OnChildHolderIconClicked(val holder: HolderUi) : OrderFormAction
    data object OnEditPolicyHolderClicked : OrderFormAction
    data object OnPeriodClicked : OrderFormAction
    /**
     * result is typed Any, so the handler has to check its runtime type before using it.
     */
    data class OnNavigationResult(val result: Any) : OrderFormAction
    data object OnRegisterButtonClicked : OrderFormAction
    data object OnBackToFinancesButtonClicked : OrderFormAction
    data object OnBackButtonClicked : OrderFormAction
}
