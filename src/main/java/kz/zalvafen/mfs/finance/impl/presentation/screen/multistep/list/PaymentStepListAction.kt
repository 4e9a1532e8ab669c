/*
 * Models the two inputs the list step screen sends: choosing a list-select option, or retrying.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list

import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepItem

sealed interface PaymentStepListAction {
    data class OnOptionClicked(val option: PaymentStepItem.ListSelect.Option) : PaymentStepListAction
    data object OnRetryClicked : PaymentStepListAction
}
