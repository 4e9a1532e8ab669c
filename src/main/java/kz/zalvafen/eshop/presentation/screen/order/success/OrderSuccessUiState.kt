/*
 * Holds everything the order success screen shows: the order id, the loading, content or error
 * state, the detail cards, the receipt link, the order type and a busy flag. Two predicates derive
 * the receipt button and the preorder subtitle from the type and the link.
 */
package kz.zalvafen.eshop.presentation.screen.order.success

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.eshop.domain.model.order.ShopOrderType
import kz.zalvafen.eshop.presentation.model.DocumentInfoDvo

data class OrderSuccessUiState(
    val orderId: Long,
    val lceState: LCEState = LCEState.Loading,
    val orderDetailsList: ImmutableList<DocumentInfoDvo> = immutableListOf(),
    val customerReceiptLink: String? = null,
    val orderType: ShopOrderType? = null,
    val isLoading: Boolean = false
) {
    /**
     * Both scoring types show the button even without a link, because their receipt is fetched by
     * order id. Other types need a non-empty link. While orderType is still null, only the link
     * decides.
     */
    fun shouldShowReceiptButton(): Boolean =
        orderType == ShopOrderType.SCORING_DEVICE ||
            !customerReceiptLink.isNullOrEmpty() ||
            orderType == ShopOrderType.PREORDER_SCORING_DEVICE

    fun shouldShowPreorderSubtitle(): Boolean =
        orderType == ShopOrderType.PREORDER_SCORING_DEVICE
}
