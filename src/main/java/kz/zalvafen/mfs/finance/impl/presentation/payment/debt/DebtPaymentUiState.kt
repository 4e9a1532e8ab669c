/*
 * Holds everything the debt payment screen renders as one immutable value that the view model
 * replaces with copy. Its defaults describe a loading screen with an empty amount, no error or
 * fee, and a disabled button.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

data class DebtPaymentUiState(
    val toolbarTitle: ResourceText = ResourceText.String(String.empty),
    val debtInfoList: ImmutableList<DebtInfo> = immutableListOf(),
    val monthsInfoList: ImmutableList<DebtInfo> = immutableListOf(),
    val paymentMethod: PaymentMethod = PaymentMethod(),
    val amount: String = String.empty,
    val amountError: String? = null,
    val totalAmount: String = String.empty,
    val fee: String? = null,
    val shouldShowTooltip: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
    val isLoaderVisible: Boolean = false,
    val isBtnEnable: Boolean = false,
    val trustPaymentBannerUrl: String = String.empty
) {
    /**
     * A title and text pair shown as one row, used for both the debt details and the per-month
     * breakdown.
     */
    data class DebtInfo(
        val title: ResourceText,
        val text: ResourceText
    )
}
