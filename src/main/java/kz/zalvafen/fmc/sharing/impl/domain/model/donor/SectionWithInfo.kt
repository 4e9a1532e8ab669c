/*
 * Joins one Section with its Slot list and its participants in ParticipantDvo form.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ParticipantDvo

data class SectionWithInfo(
    val section: Section,
    val slots: List<Slot>,
    val participants: List<ParticipantDvo>
)
