/*
 * Maps a nullable services response into Services, turning missing strings into empty strings.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.service.impl.data.model.ServicesApiModel
import kz.zalvafen.service.impl.domain.model.Services

class ServicesApiModelMapper : Mapper<ServicesApiModel, Services>() {

    /**
     * A null response gives an empty title and no items; null items are skipped while order is
     * kept.
     */
    override fun map(from: ServicesApiModel?) = Services(
        title = from?.title.orEmpty(),
        items = from?.items?.mapNotNull { item ->
            item?.let {
                Services.Item(
                    id = it.id.orEmpty(),
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                )
            }
        }.orEmpty(),
    )
}
