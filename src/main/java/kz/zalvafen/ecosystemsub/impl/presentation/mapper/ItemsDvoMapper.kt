/*
 * Converts the items of a subscription section into display items in their original order. Text
 * fields and both codes are copied, widgets go to WidgetsDvoMapper, and each item's own bottom
 * sheet goes to SubscriptionBottomSheetDvoMapper. Both EcosystemSubDvoMapper and SectionDvoMapper
 * reuse this mapper.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class ItemsDvoMapper(
    private val widgetsDvoMapper: WidgetsDvoMapper,
    private val subscriptionBottomSheetDvoMapper: SubscriptionBottomSheetDvoMapper
) : Mapper<ImmutableList<Subscription.Section.Item>, ImmutableList<SubscriptionDvo.Section.Item>>() {

    override fun map(
        from: ImmutableList<Subscription.Section.Item>
    ): ImmutableList<SubscriptionDvo.Section.Item> {
        return immutableListOf(
            from.map { item ->
                SubscriptionDvo.Section.Item(
                    iconUrl = item.iconUrl,
                    title = item.title,
                    subtitle = item.subtitle,
                    description = item.description,
                    widgets = widgetsDvoMapper.map(item.widgets),
                    contentCode = item.contentCode,
                    code = item.code,
                    bottomSheet = subscriptionBottomSheetDvoMapper.map(item.bottomSheet)
                )
            }
        )
    }
}
