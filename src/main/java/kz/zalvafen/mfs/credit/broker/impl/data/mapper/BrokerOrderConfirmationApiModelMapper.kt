/*
 * Maps an order confirmation response to its domain model, turning a missing title, subtitle or
 * icon URL into an empty string. The timer is read from the response root, not the screen, and
 * defaults to 0.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.OrderConfirmationApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.OrderConfirmation

internal class BrokerOrderConfirmationApiModelMapper : Mapper<OrderConfirmationApiModel, OrderConfirmation>() {

    override fun map(from: OrderConfirmationApiModel?): OrderConfirmation {
        return OrderConfirmation(
            title = from?.screen?.title.orEmpty(),
            subtitle = from?.screen?.subtitle.orEmpty(),
            iconUrl = from?.screen?.iconUrl.orEmpty(),
            timer = from?.timer ?: 0,
        )
    }
}
