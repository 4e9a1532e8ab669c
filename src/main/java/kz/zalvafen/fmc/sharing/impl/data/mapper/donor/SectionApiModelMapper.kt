/*
 * Maps a possibly null API section to a domain section. A null input, or any null field, produces
 * empty strings, so a section object always comes back.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SectionApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Section

internal class SectionApiModelMapper : Mapper<SectionApiModel?, Section>() {

    override fun map(from: SectionApiModel?) = Section(
        code = from?.code.orEmpty(),
        title = from?.sectionTitle.orEmpty(),
        sectionTitle = from?.title.orEmpty(),
        subtitle = from?.subtitle.orEmpty(),
        action = from?.action.orEmpty(),
        icon = from?.icon.orEmpty(),
    )
}
