/*
 * Converts an order form response into the domain order, filling missing text with empty strings
 * and missing amount limits with 0. The principal and period sections each have their own
 * converter, and both use toInputItems for their selectable options. Only the first button's title
 * is kept.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.OrderApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Order

internal class BrokerOrderApiModelMapper : Mapper<OrderApiModel, Order>() {

    override fun map(from: OrderApiModel?): Order =
        Order(
            id = from?.id.orEmpty(),
            title = from?.screen?.title.orEmpty(),
            principal = from?.screen?.principal.toPrincipal(),
            period = from?.screen?.period.toPeriod(),
            buttonText = from?.screen?.buttons.orEmpty().firstOrNull()?.title.orEmpty(),
        )

    private fun OrderApiModel.ScreenApiModel.PrincipalApiModel?.toPrincipal(): Order.Principal =
        Order.Principal(
            placeholder = this?.placeholder.orEmpty(),
            label = this?.label.orEmpty(),
            minAmount = this?.minAmount ?: 0,
            maxAmount = this?.maxAmount ?: 0,
            chips = this?.chips.toInputItems(),
        )

    private fun OrderApiModel.ScreenApiModel.PeriodApiModel?.toPeriod(): Order.Period =
        Order.Period(
            title = this?.title.orEmpty(),
            label = this?.label.orEmpty(),
            items = this?.items.toInputItems(),
        )

    /**
     * An option is kept only if its title is neither null nor blank and its value is not null. For
     * example, a title of " " drops the option, and a null list gives an empty list.
     */
    private fun List<OrderApiModel.ScreenApiModel.InputItemApiModel?>?.toInputItems(): List<Order.InputItem> =
        this.orEmpty().mapNotNull { item ->
            val title = item?.title
            val value = item?.value
            if (title.isNullOrBlank() || value == null) {
                null
            } else {
                Order.InputItem(
                    title = title,
                    value = value,
                )
            }
        }
}
