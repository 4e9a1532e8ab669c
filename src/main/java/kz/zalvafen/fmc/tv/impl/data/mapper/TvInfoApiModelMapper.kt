/*
 * Turns the decoded TV info payload into the domain TvInfo. Missing strings become empty, a
 * missing subscriber flag becomes false and missing lists become empty. Each nested object and
 * list entry goes to its own injected mapper.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvInfoApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvInfo

internal class TvInfoApiModelMapper(
    private val tvButtonApiModelMapper: TvButtonApiModelMapper,
    private val televisionApiModelMapper: TelevisionApiModelMapper,
    private val tvAdvertisementApiModelMapper: TvAdvertisementApiModelMapper,
    private val tvSubscriptionManagementApiModelMapper: TvSubscriptionManagementApiModelMapper,
    private val tvFeatureApiModelMapper: TvFeatureApiModelMapper,
    private val tvBottomSheetApiModelMapper: TvBottomSheetApiModelMapper
) : Mapper<TvInfoApiModel?, TvInfo>() {

    /**
     * A null payload still produces a TvInfo, and bottomSheet, advertisement and
     * subscriptionManagement stay null when absent. Null list entries are skipped before the
     * element mapper runs, and order is kept. For example, buttons [a, null, b] become two mapped
     * buttons.
     */
    override fun map(from: TvInfoApiModel?): TvInfo = TvInfo(
        title                    = from?.title.orEmpty(),
        subscriptionTitle        = from?.subscriptionTitle.orEmpty(),
        banner                   = from?.banner.orEmpty(),
        isSubscriber             = from?.isSubscriber ?: false,
        plugInServiceId          = from?.plugInServiceId.orEmpty(),
        buttons                  = from?.buttons?.mapNotNull { it?.let { tvButtonApiModelMapper.map(it) } }.orEmpty(),
        bottomSheet              = from?.bottomSheet?.let { tvBottomSheetApiModelMapper.map(it) },
        televisions              = from?.televisions?.mapNotNull { it?.let { televisionApiModelMapper.map(it) } }.orEmpty(),
        advertisement            = from?.advertisement?.let { tvAdvertisementApiModelMapper.map(it) },
        subscriptionManagement   = from?.subscriptionManagement?.let { tvSubscriptionManagementApiModelMapper.map(it) },
        features                 = from?.features?.mapNotNull { it?.let { tvFeatureApiModelMapper.map(it) } }.orEmpty(),
        blockingStatusDescription = from?.blockingStatusDescription.orEmpty()
    )
}
