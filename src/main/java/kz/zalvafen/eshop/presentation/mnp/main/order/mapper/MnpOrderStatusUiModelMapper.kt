/*
 * Copies an order's status from the payment module's OrderStatusData into MnpOrderStatusUiModel,
 * field for field and unchanged. The model then decides whether a new order may be started.
 */
package kz.zalvafen.eshop.presentation.mnp.main.order.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.presentation.mnp.main.order.model.MnpOrderStatusUiModel
import kz.zalvafen.payment.api.domain.models.OrderStatusData

class MnpOrderStatusUiModelMapper : Mapper<OrderStatusData, MnpOrderStatusUiModel>() {

    override fun map(from: OrderStatusData): MnpOrderStatusUiModel = MnpOrderStatusUiModel(
        statusName = from.statusName,
        type = from.type,
        orderNextProcess = from.orderNextProcess,
    )
}
