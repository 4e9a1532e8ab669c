/*
 * Converts the optional list of subscription resources into display resources, keeping null as
 * null and the order of the rest. Each resource keeps its traffic type, while its nested info (id,
 * value and remaining percent) is rebuilt by the private mapResourceInfo extension.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class ResourceDvoMapper :
    Mapper<ImmutableList<Subscription.Resource>?, ImmutableList<SubscriptionDvo.Resource>?>() {

    override fun map(
        from: ImmutableList<Subscription.Resource>?
    ): ImmutableList<SubscriptionDvo.Resource>? {
        return from?.map { resource ->
            SubscriptionDvo.Resource(
                trafficType = resource.trafficType,
                resourceInfo = resource.resourceInfo.mapResourceInfo()
            )
        }?.let(::immutableListOf)
    }

    private fun Subscription.Resource.ResourceInfo.mapResourceInfo(): SubscriptionDvo.Resource.ResourceInfo {
        return SubscriptionDvo.Resource.ResourceInfo(
            id = id,
            value = value,
            remainPercent = remainPercent
        )
    }
}
