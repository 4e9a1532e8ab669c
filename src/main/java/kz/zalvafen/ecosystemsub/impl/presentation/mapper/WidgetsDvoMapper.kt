/*
 * Maps an optional list of domain widgets to an immutable list of display widgets, copying each
 * icon URL and name in order.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class WidgetsDvoMapper : Mapper<List<Subscription.Section.Item.Widget>?,
        ImmutableList<SubscriptionDvo.Section.Item.Widget>?>() {

    override fun map(from: List<Subscription.Section.Item.Widget>?):
            ImmutableList<SubscriptionDvo.Section.Item.Widget>? {
        // A null list stays null through both safe calls, while an empty list yields an empty
        // ImmutableList, so the two cases stay distinct.
        return from?.map { widget ->
            SubscriptionDvo.Section.Item.Widget(
                    iconUrl = widget.iconUrl,
                    name = widget.name
            )
        }?.let { immutableListOf(it) }
    }
}
