/*
 * Defines the events OrderFeeScreen passes to onAction: the cancel and confirm button clicks, the
 * two checkbox changes carrying their new checked state, and link clicks carrying the link.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

internal sealed interface OrderFeeAction {
    data object OnCancelButtonClicked : OrderFeeAction
    data object OnConfirmButtonClicked : OrderFeeAction

    data class OnAgreementCheckChanged(val isChecked: Boolean) : OrderFeeAction
    data class OnOfferCheckChanged(val isChecked: Boolean) : OrderFeeAction

    data class OnLinkClicked(val link: String) : OrderFeeAction
}
