/*
 * Maps a description API model to the domain Description, copying title and subtitle and replacing
 * either one with an empty string when it is null.
 */
package kz.talrevia.internet.secure.impl.root.data.mapper

import kz.talrevia.internet.secure.impl.root.data.model.DescriptionApiModel
import kz.talrevia.internet.secure.impl.root.domain.model.Description
import kz.zalvafen.core.domain.formatter.Mapper

class DescriptionApiModelMapper : Mapper<DescriptionApiModel, Description>() {
    override fun map(from: DescriptionApiModel): Description {
        return Description(
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
        )
    }
}
