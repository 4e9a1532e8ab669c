package kz.zalvafen.eshop.presentation.mnp.main.order.model

import kz.zalvafen.payment.api.domain.models.OrderNextProcess
import kz.zalvafen.payment.api.domain.models.OrderStatusType

/**
 * The status of a number order (porting or sale).
 */
data class MnpOrderStatusUiModel(
    val statusName: String?,
    val type: OrderStatusType,
    val orderNextProcess: OrderNextProcess,
) {

    /**
     * A new order may be started once this one is completed or has failed.
     */
    fun isEnabledToCreateOrder(): Boolean =
        orderNextProcess == OrderNextProcess.ORDER_COMPLETED || type == OrderStatusType.NEGATIVE
}
