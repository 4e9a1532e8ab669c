/*
 * Builds the domain RoamingAnnouncement from its API model, with every missing text field set to
 * an empty string and the buttons mapped through RoamingButtonApiModelMapper.
 */
package kz.zalvafen.roaming.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.RoamingAnnouncement
import kz.zalvafen.roaming.impl.data.mapper.common.RoamingButtonApiModelMapper
import kz.zalvafen.roaming.impl.data.model.RoamingAnnouncementApiModel

class RoamingAnnouncementApiModelMapper(
    private val roamingButtonApiModelMapper: RoamingButtonApiModelMapper,
) : Mapper<RoamingAnnouncementApiModel, RoamingAnnouncement>() {

    override fun map(from: RoamingAnnouncementApiModel?): RoamingAnnouncement? {
        // A null input returns null. Null button entries are skipped before mapping, and entries
        // the mapper returns as null are dropped. A null button list gives an empty list.
        return from?.run {
            RoamingAnnouncement(
                icon = icon.orEmpty(),
                title = title.orEmpty(),
                subtitle = subtitle.orEmpty(),
                buttons = buttons?.mapNotNull { it?.let(roamingButtonApiModelMapper::map) }.orEmpty(),
            )
        }
    }
}
