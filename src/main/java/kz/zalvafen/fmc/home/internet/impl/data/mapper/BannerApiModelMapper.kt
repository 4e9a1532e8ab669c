/*
 * Turns the banner part of the main page response into its domain form. Missing texts become empty
 * strings, and buttons go through the shared button mapper.
 */
package kz.zalvafen.fmc.home.internet.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.home.internet.impl.data.model.MainPageApiModel
import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage

internal class BannerApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<MainPageApiModel.BannerApiModel, MainPage.Banner>() {

    /**
     * A null input yields a banner with empty texts and no buttons. A null buttons list also gives
     * an empty list, and mapNotNull discards any null button result.
     */
    override fun map(from: MainPageApiModel.BannerApiModel?): MainPage.Banner {
        return MainPage.Banner(
            image = from?.image.orEmpty(),
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            buttons = from
                ?.buttons
                ?.mapNotNull { buttonApiModelMapper.map(it) }
                .orEmpty()
        )
    }
}
