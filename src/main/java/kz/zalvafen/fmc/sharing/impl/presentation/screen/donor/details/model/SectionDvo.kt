/*
 * Immutable display data for one section, built by SectionDvoMapper.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Slot

/**
 * participants and slot hold only entries whose deviceType equals code; slot is null when none
 * matches.
 */
@Immutable
@Keep
data class SectionDvo(
    val code: String,
    val sectionTitle: String,
    val title: String,
    val action: String,
    val subtitle: String,
    val icon: String,
    val participants: ImmutableList<ParticipantDvo>,
    val slot: Slot?
)
