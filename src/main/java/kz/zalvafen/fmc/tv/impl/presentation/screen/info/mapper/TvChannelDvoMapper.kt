/*
 * Copies a domain TvChannel field for field into a TvChannelDvo; TelevisionDvoMapper calls it once
 * for each channel of a television.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.domain.model.TvChannel
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvChannelDvo

class TvChannelDvoMapper : Mapper<TvChannel, TvChannelDvo>() {
    override fun map(from: TvChannel): TvChannelDvo {
        // priority is passed through untouched, and nothing here orders channels by it.
        return TvChannelDvo(
            code = from.code,
            name = from.name,
            priority = from.priority,
            image = from.image,
            url = from.url
        )
    }
}
