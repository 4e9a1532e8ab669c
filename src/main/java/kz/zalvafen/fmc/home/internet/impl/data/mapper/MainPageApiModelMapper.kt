/*
 * Builds the domain main page from its response model. The banner and each service item are handed
 * to their own mappers.
 */
package kz.zalvafen.fmc.home.internet.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.home.internet.impl.data.model.MainPageApiModel
import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage

internal class MainPageApiModelMapper(
    private val bannerApiModelMapper: BannerApiModelMapper,
    private val serviceApiModelMapper: ServiceApiModelMapper
) : Mapper<MainPageApiModel, MainPage>() {

    /**
     * A banner is always produced, even when the input or its banner is null. Null entries in
     * items become empty services rather than being dropped, since the service mapper never
     * returns null.
     */
    override fun map(from: MainPageApiModel?): MainPage {
        return MainPage(
            caption = from?.caption.orEmpty(),
            banner = bannerApiModelMapper.map(from?.banner),
            items = from
                ?.items
                ?.mapNotNull { serviceApiModelMapper.map(it) }
                .orEmpty()
        )
    }
}
