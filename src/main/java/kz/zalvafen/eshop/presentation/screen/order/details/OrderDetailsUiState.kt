/*
 * Holds what the order details screen shows for one order and derives which payment flow to start
 * and whether the scoring and receipt buttons appear. Fields start at loading defaults and are
 * replaced by copies once the order is fetched. The derived members read only the current fields,
 * so each new copy answers them afresh.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.eshop.domain.model.order.ShopOrderType
import kz.zalvafen.eshop.presentation.model.DocumentInfoDvo
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

data class OrderDetailsUiState(
    val orderId: Long,
    val lceState: LCEState = LCEState.Loading,
    val orderDetailsList: ImmutableList<DocumentInfoDvo> = immutableListOf(),
    val customerReceiptLink: String? = null,
    val isPaymentInProcess: Boolean = false,
    val orderType: ShopOrderType? = null,
    val paymentType: String = String.empty,
    val orderSessionId: String? = null,
    val statusCode: Int? = null,
    val scoringStatus: DocumentInfoDvo? = null,
    val isLoading: Boolean = false,
    val isOrderPaid: Boolean = false,
) {

    /**
     * SCORING_DEVICE, RENT_ROUTER and PREORDER_SCORING_DEVICE map to the launcher type of the same
     * name. A null orderType and every other type, such as ROUTER_SALE or CONTRACT_DEVICE, fall
     * back to SHOP.
     */
    val paymentProcessType: PaymentProcessLauncher.Type
        get() {
            return when (orderType) {
                ShopOrderType.SCORING_DEVICE -> PaymentProcessLauncher.Type.SCORING_DEVICE
                ShopOrderType.RENT_ROUTER -> PaymentProcessLauncher.Type.RENT_ROUTER
                ShopOrderType.PREORDER_SCORING_DEVICE -> PaymentProcessLauncher.Type.PREORDER_SCORING_DEVICE
                else -> PaymentProcessLauncher.Type.SHOP
            }
        }

    /**
     * True only for an unpaid scoring or preorder scoring order whose statusCode equals one of the
     * ScoringOrderStatus values. For example, an unpaid SCORING_DEVICE order with code 41 shows
     * the button, while code 7 or a null code does not.
     */
    fun shouldShowProceedScoringButton(): Boolean {
        val isScoringOrder = when (orderType) {
            ShopOrderType.SCORING_DEVICE,
            ShopOrderType.PREORDER_SCORING_DEVICE,
            -> true

            else -> false
        }

        return if (!isOrderPaid && isScoringOrder) {
            ScoringOrderStatus.entries.any { it.value == statusCode }
        } else {
            false
        }
    }

    /**
     * Paid scoring orders show the button even without a link, because their receipt is fetched on
     * tap. Every other case needs a non-null, non-empty customerReceiptLink.
     */
    fun shouldShowReceiptButton(): Boolean {
        if (orderType == ShopOrderType.SCORING_DEVICE || orderType == ShopOrderType.PREORDER_SCORING_DEVICE) {
            if (isOrderPaid) {
                return true
            }
        }

        if (customerReceiptLink.isNullOrEmpty()) {
            return false
        }

        return true
    }
}
