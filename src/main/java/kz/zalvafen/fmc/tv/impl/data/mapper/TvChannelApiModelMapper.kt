/*
 * Converts a channel API model into TvChannel, replacing missing strings with empty ones.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvChannelApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvChannel

internal class TvChannelApiModelMapper : Mapper<TvChannelApiModel, TvChannel>() {

    override fun map(from: TvChannelApiModel): TvChannel {
        // A missing priority becomes 0, so such channels rank alongside any channel that
        // explicitly has 0.
        return TvChannel(
            code = from.code ?: "",
            name = from.name ?: "",
            priority = from.priority ?: 0,
            image = from.image ?: "",
            url = from.url ?: "",
        )
    }
}
