/*
 * Copies a Participant into a ParticipantDvo and pulls the family protection title out of its
 * services.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Participant
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ParticipantDvo

class SharingParticipantDvoMapper : Mapper<Participant, ParticipantDvo>() {

    /**
     * familyProtectionStatus is the title of the first service whose code is family_protection,
     * and null when no service has that code.
     */
    override fun map(from: Participant): ParticipantDvo = ParticipantDvo(
        msisdn = from.msisdn,
        title = from.title,
        name = from.name,
        icon = from.icon,
        deviceType = from.deviceType,
        familyProtectionStatus = from.services.firstOrNull { it.code == FAMILY_PROTECTION }?.title
    )
}

private const val FAMILY_PROTECTION = "family_protection"
