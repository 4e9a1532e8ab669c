/*
 * Maps tariff additional-info entries into the expandable items the conditions screen shows,
 * copying each title and description.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.mapper

import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsAdditionalInfoDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class TariffConditionsAdditionalInfoDvoMapper : Mapper<List<TariffConditions.AdditionalInfo>, ImmutableList<TariffConditionsAdditionalInfoDvo>>() {

    // One item for each entry, in order; an empty input gives an empty list.
    override fun map(from: List<TariffConditions.AdditionalInfo>): ImmutableList<TariffConditionsAdditionalInfoDvo> {
        return immutableListOf(
            from.map {
                // Every item starts collapsed because expanded state is not taken from the domain
                // model. Mapping again therefore resets all items to collapsed.
                TariffConditionsAdditionalInfoDvo(
                    it.title,
                    it.description,
                    isExpanded = false
                )
            }
        )
    }
}
