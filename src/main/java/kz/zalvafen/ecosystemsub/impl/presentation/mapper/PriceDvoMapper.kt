/*
 * Maps an optional price to its display form. A null price gives null; otherwise the current and
 * old values are copied unchanged into SubscriptionDvo.Price.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class PriceDvoMapper : Mapper<Subscription.Price?, SubscriptionDvo.Price?>() {
    override fun map(from: Subscription.Price?): SubscriptionDvo.Price? {
        return from?.let { price ->
            SubscriptionDvo.Price(
                current = price.current,
                old = price.old
            )
        }
    }
}
