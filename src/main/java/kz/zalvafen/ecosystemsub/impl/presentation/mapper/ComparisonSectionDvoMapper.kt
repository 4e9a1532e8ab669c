/*
 * Copies one side of a comparison block (title, subtitle, price and promotion) into the display
 * model; SectionDvoMapper calls it once per side, and only when both sides are present.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class ComparisonSectionDvoMapper :
    Mapper<Subscription.Section.ComparisonBlock, SubscriptionDvo.Section.ComparisonBlock>() {
    override fun map(from: Subscription.Section.ComparisonBlock): SubscriptionDvo.Section.ComparisonBlock {
        return SubscriptionDvo.Section.ComparisonBlock(
            title = from.title,
            subtitle = from.subtitle,
            price = from.price,
            promotion = from.promotion
        )
    }
}
