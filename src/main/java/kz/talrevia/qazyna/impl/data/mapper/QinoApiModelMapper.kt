/*
 * Converts the wrapped Qino response into the domain Qino. A missing title becomes empty, and
 * missing banners give an empty list.
 */
package kz.talrevia.qazyna.impl.data.mapper

import kz.talrevia.qazyna.impl.data.model.QinoApiModel
import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class QinoApiModelMapper : Mapper<DataApiModel<QinoApiModel>, Qino>() {

    override fun map(from: DataApiModel<QinoApiModel>) = Qino(
        title = from.data?.title.orEmpty(),
        banners = from.data?.banners?.mapNotNull { banner ->
            banner?.let {
                // mapNotNull skips null banner entries. Description is the only field that stays
                // nullable; the others default to empty strings.
                Qino.Banner(
                    title = it.title.orEmpty(),
                    description = it.description,
                    eventLink = it.eventLink.orEmpty(),
                    importantInfo = it.importantInfo.orEmpty(),
                    imgUrl = it.imgUrl.orEmpty()
                )
            }
        }.orEmpty()
    )
}
