/*
 * Builds the main page display object. Only the banner is converted, through BannerDvoMapper,
 * while caption and items pass through unchanged.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage
import kz.zalvafen.fmc.home.internet.impl.presentation.model.MainPageDvo

internal class MainPageDvoMapper(
    private val bannerDvoMapper: BannerDvoMapper
): Mapper<MainPage, MainPageDvo>() {
    /**
     * Items keep their domain type, so the display object still depends on the domain model for
     * them.
     */
    override fun map(from: MainPage): MainPageDvo {
        return MainPageDvo(
            caption = from.caption,
            banner = bannerDvoMapper.map(from.banner),
            items = from.items
        )
    }
}
