/*
 * Converts an advertisement API model into TvAdvertisement, replacing a missing image or action
 * link with an empty string.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvAdvertisementApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvAdvertisement

internal class TvAdvertisementApiModelMapper :
    Mapper<TvAdvertisementApiModel, TvAdvertisement>() {

    /**
     * The result is never null, so callers must treat an empty link as absent.
     */
    override fun map(from: TvAdvertisementApiModel): TvAdvertisement {
        return TvAdvertisement(
            image = from.image ?: "",
            actionLink = from.actionLink ?: "",
        )
    }
}
