/*
 * Builds a SectionDvo from one SectionWithInfo, copying the section's text fields and picking out
 * what belongs to that section.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SectionWithInfo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo

class SectionDvoMapper : Mapper<SectionWithInfo, SectionDvo>() {

    /**
     * Matching uses section.code: a section with code "x" keeps only participants whose deviceType
     * is "x" (an empty list if none match), and slot is the first slot with deviceType "x", or
     * null.
     */
    override fun map(from: SectionWithInfo): SectionDvo = with(from) {
        SectionDvo(
            code = section.code,
            sectionTitle = section.sectionTitle,
            title = section.title,
            action = section.action,
            subtitle = section.subtitle,
            icon = section.icon,
            participants = immutableListOf(participants.filter { it.deviceType == section.code }),
            slot = slots.firstOrNull { it.deviceType == section.code }
        )
    }
}
