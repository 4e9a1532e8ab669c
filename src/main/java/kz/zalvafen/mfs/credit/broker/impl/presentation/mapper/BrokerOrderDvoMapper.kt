/*
 * Converts a domain Order into the OrderDvo used by the order form, copying id, title and button
 * text and converting the nested principal and period through private extension helpers.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Order
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo

internal class BrokerOrderDvoMapper : Mapper<Order, OrderDvo>() {
    override fun map(from: Order): OrderDvo = OrderDvo(
        id = from.id,
        title = from.title,
        principal = from.principal.toPrincipalDvo(),
        period = from.period.toPeriodDvo(),
        buttonText = from.buttonText,
    )

    /**
     * Amount limits are copied unchanged; each chip is converted through the same helper as the
     * period items.
     */
    private fun Order.Principal.toPrincipalDvo() = OrderDvo.PrincipalDvo(
        placeholder = placeholder,
        label = label,
        minAmount = minAmount,
        maxAmount = maxAmount,
        chips = chips.map { it.toInputItemDvo() },
    )

    private fun Order.Period.toPeriodDvo() = OrderDvo.PeriodDvo(
        title = title,
        label = label,
        items = items.map { it.toInputItemDvo() },
    )

    /**
     * Shared by principal chips and period items, so both become the same InputItemDvo shape.
     */
    private fun Order.InputItem.toInputItemDvo() = OrderDvo.InputItemDvo(
        title = title,
        value = value,
    )
}
