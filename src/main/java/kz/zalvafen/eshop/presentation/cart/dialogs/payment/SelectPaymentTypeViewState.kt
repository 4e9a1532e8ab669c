/*
 * Defines the two states the payment-type view model posts: the list to show with its preselected
 * id, and the dialog close carrying the final choice, which may be null.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.payment

import kz.zalvafen.eshop.presentation.cart.models.PaymentTypeUiModel

sealed class SelectPaymentTypeViewState {

    /**
     * Список типов оплаты
     */
    data class PaymentTypesFetched(
        val list: List<PaymentTypeUiModel>,
        val selectedPaymentTypeId: Int?
    ) : SelectPaymentTypeViewState()

    /**
     * Закрытие диалога
     */
    data class SelectPaymentTypeDialogClose(
        val paymentType: PaymentTypeUiModel?
    ) : SelectPaymentTypeViewState()
}
