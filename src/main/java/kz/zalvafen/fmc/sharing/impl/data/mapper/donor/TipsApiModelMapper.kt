/*
 * Maps a nullable tip API model to the shared Tip and never returns null.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.api.domain.model.Tip
import kz.zalvafen.fmc.sharing.impl.data.model.donor.TipApiModel

class TipsApiModelMapper : Mapper<TipApiModel, Tip>() {
    override fun map(from: TipApiModel?): Tip {
        // The API field text becomes title. Each missing string becomes empty, so a null input
        // gives a Tip of three empty strings.
        return Tip(
            iconUrl = from?.iconUrl.orEmpty(),
            title = from?.text.orEmpty(),
            type = from?.type.orEmpty()
        )
    }
}
