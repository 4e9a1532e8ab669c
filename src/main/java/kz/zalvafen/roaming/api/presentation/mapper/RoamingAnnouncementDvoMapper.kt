/*
 * Converts a domain roaming announcement into its parcelable display model. Text fields are copied
 * directly, and each button is handed to the injected button mapper.
 */
package kz.zalvafen.roaming.api.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.RoamingAnnouncement
import kz.zalvafen.roaming.api.presentation.mapper.common.RoamingButtonDvoMapper
import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo

class RoamingAnnouncementDvoMapper(
    private val roamingButtonDvoMapper: RoamingButtonDvoMapper
) : Mapper<RoamingAnnouncement, RoamingAnnouncementDvo>() {

    override fun map(from: RoamingAnnouncement): RoamingAnnouncementDvo = RoamingAnnouncementDvo(
        icon = from.icon,
        title = from.title,
        subtitle = from.subtitle,
        buttons = from.buttons.map { roamingButtonDvoMapper.map(it) }
    )
}
