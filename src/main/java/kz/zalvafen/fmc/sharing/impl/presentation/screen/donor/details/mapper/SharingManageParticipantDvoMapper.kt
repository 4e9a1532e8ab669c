/*
 * Copies a ManageParticipant into a ManageParticipantDvo field by field.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ManageParticipant
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ManageParticipantDvo

class SharingManageParticipantDvoMapper : Mapper<ManageParticipant, ManageParticipantDvo>() {

    /**
     * action keeps only the name of from.action, so the DVO holds it as a plain String.
     */
    override fun map(from: ManageParticipant): ManageParticipantDvo = ManageParticipantDvo(
        title = from.title,
        action = from.action.name,
        icon = from.icon
    )
}
