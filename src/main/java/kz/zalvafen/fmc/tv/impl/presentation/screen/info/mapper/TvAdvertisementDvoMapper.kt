/*
 * Maps an optional TvAdvertisement to an optional TvAdvertisementDvo, carrying image and
 * actionLink across unchanged.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.domain.model.TvAdvertisement
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvAdvertisementDvo

class TvAdvertisementDvoMapper : Mapper<TvAdvertisement?, TvAdvertisementDvo?>() {
    override fun map(from: TvAdvertisement?): TvAdvertisementDvo? {
        // The safe call returns null for a null advertisement, so no Dvo is built in that case.
        return from?.run {
            TvAdvertisementDvo(
                image = image,
                actionLink = actionLink
            )
        }
    }
}
