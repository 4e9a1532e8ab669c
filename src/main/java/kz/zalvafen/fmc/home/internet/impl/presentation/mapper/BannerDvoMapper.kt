/*
 * Turns a domain banner into its display object. Image, title and subtitle are copied as they are,
 * and each button is converted by the shared main-button mapper.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage
import kz.zalvafen.fmc.home.internet.impl.presentation.model.BannerDvo

internal class BannerDvoMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<MainPage.Banner, BannerDvo>() {
    /**
     * Button order and count are kept, and an empty button list gives an empty list because
     * nothing is filtered.
     */
    override fun map(from: MainPage.Banner): BannerDvo {
        return BannerDvo(
            image = from.image,
            title = from.title,
            subtitle = from.subtitle,
            buttons = from.buttons.map(mainButtonDvoModelMapper::map)
        )
    }
}
