/*
 * Builds the list of resource pages from a wrapped API response. Each page's banner and resource
 * blocks are handed to their own injected mappers, and this class only supplies the tariff id and
 * drops missing entries.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ResourcePagesApiModel
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ResourcePagesApiModelMapper(
    private val resourceBlocksApiModelMapper: ResourceBlocksApiModelMapper,
    private val bannerApiModelMapper: BannerApiModelMapper,
) : Mapper<DataApiModel<ResourcePagesApiModel>?, List<ResourcePage>>() {

    /**
     * A null response, null data or null pages list all yield an empty list rather than null.
     */
    override fun map(from: DataApiModel<ResourcePagesApiModel>?) = from
        ?.data
        ?.pages
        ?.mapNotNull {
            // Null page entries are skipped by mapNotNull. A page without a tariff card keeps an
            // empty tariffId, and its banner and blocks are still passed on, possibly null, to the
            // nested mappers.
            it?.run {
                ResourcePage(
                    tariffId = tariffCard?.tariffId.orEmpty(),
                    banner = bannerApiModelMapper.map(banner),
                    resourceBlocks = resourceBlocksApiModelMapper.map(resourceBlocks),
                )
            }
        }
        .orEmpty()
}
