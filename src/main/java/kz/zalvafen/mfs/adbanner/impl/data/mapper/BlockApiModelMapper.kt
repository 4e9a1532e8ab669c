/*
 * Maps one response block to the domain Block; title and subtitle pass through as they are and may
 * be null.
 */
package kz.zalvafen.mfs.adbanner.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.adbanner.impl.data.model.AdBannerApiResponse

internal class BlockApiModelMapper : Mapper<AdBannerApiResponse.BlockApiModel, AdBanner.Block>() {

    override fun map(from: AdBannerApiResponse.BlockApiModel): AdBanner.Block = AdBanner.Block(
        title = from.title,
        subtitle = from.subtitle,
        conditions = from.conditions?.map {
            // Null entries become all-empty Conditions instead of being dropped, so [null, x]
            // yields two conditions; a null list yields an empty one.
            AdBanner.Condition(
                code = it?.code.orEmpty(),
                title = it?.title.orEmpty(),
                subTitle = it?.subTitle.orEmpty(),
                icon = it?.icon.orEmpty()
            )
        }.orEmpty()
    )
}
