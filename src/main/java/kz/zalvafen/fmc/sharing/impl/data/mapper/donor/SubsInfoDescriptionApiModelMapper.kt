/*
 * Converts a subscription-info description API model into SubsInfoDescription, copying title,
 * subtitle, icon and code. Each null, including a null input model, becomes an empty string.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SubsInfoDescriptionApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubsInfoDescription

class SubsInfoDescriptionApiModelMapper : Mapper<SubsInfoDescriptionApiModel, SubsInfoDescription>() {
    override fun map(from: SubsInfoDescriptionApiModel?): SubsInfoDescription {
        return SubsInfoDescription(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            icon = from?.icon.orEmpty(),
            code = from?.code.orEmpty()
        )
    }
}
