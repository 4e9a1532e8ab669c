/*
 * Events the payment list reports: refresh and back carry no data, item click carries the chosen
 * PaymentListItem, and dispose carries an Int position.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentListItem

sealed interface PaymentListAction {
    data object OnRefreshPageClick: PaymentListAction
    data class OnDispose(
        val positionState: Int,
    ): PaymentListAction
    data object OnBack: PaymentListAction
    data class OnItemClick(val item: PaymentListItem): PaymentListAction
}
