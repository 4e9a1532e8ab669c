/*
 * Holds what the payment list screen renders: a title, the items, a load state that starts at
 * Loading, and an integer position that starts at zero.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentListItem

data class PaymentListUiState(
    val toolbarTitle: String = String.empty,
    val paymentListItems: ImmutableList<PaymentListItem> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading,
    val positionState: Int = 0
)
