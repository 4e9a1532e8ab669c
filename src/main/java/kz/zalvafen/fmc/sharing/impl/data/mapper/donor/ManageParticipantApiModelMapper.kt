/*
 * Maps a participant management entry from the API into the domain, defaulting a missing title and
 * icon to empty strings.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.ManageParticipantApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ManageParticipant

internal class ManageParticipantApiModelMapper : Mapper<ManageParticipantApiModel, ManageParticipant>() {

    override fun map(from: ManageParticipantApiModel) = ManageParticipant(
        title = from.title.orEmpty(),
        action = try {
            ManageParticipant.Action.valueOf(from.action?.uppercase() ?: "")
        } catch (e: Throwable) {
            ManageParticipant.Action.UNKNOWN
        },
        icon = from.icon.orEmpty(),
    )
}
