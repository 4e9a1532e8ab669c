/*
 * Converts the subscription info API model into the domain SubscriptionInfo.
 * SubsInfoDescriptionApiModelMapper converts each entry of its items list.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SubscriptionInfoApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubscriptionInfo

internal class SubscriptionInfoApiModelMapper(
    private val subsInfoDescriptionApiModelMapper: SubsInfoDescriptionApiModelMapper,
) : Mapper<SubscriptionInfoApiModel, SubscriptionInfo>() {
    
    /**
     * A null input still yields an object. Title and subtitle become empty strings, icon and code
     * stay null, and a missing items list becomes an empty list.
     */
    override fun map(from: SubscriptionInfoApiModel?): SubscriptionInfo {
        return SubscriptionInfo(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            icon = from?.icon,
            code = from?.code,
            items = from?.items?.map { subsInfoDescriptionApiModelMapper.map(it) }.orEmpty()
        )
    }
}
