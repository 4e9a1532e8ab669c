/*
 * Converts an optional domain bottom sheet into its display counterpart. Title, image URL and
 * subtitle are copied, and the buttons pass to ButtonDvoMapper as an ImmutableList.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.ui.compose.list.immutableListOf

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class SubscriptionBottomSheetDvoMapper(
    private val buttonDvoMapper: ButtonDvoMapper
) : Mapper<Subscription.BottomSheet?, SubscriptionDvo.BottomSheet?>() {

    override fun map(from: Subscription.BottomSheet?): SubscriptionDvo.BottomSheet? {
        // A null input returns null at once, so buttonDvoMapper is never called for it.
        if (from == null) return null
        return SubscriptionDvo.BottomSheet(
                title = from.title,
                imgUrl = from.imgUrl,
                subtitle = from.subtitle,
                buttons = buttonDvoMapper.map(immutableListOf(from.buttons))
        )
    }
}
