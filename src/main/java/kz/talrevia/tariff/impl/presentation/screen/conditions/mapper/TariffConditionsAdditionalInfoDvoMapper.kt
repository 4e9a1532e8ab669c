package kz.talrevia.tariff.impl.presentation.screen.conditions.mapper

import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsAdditionalInfoDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class TariffConditionsAdditionalInfoDvoMapper : Mapper<List<TariffConditions.AdditionalInfo>, ImmutableList<TariffConditionsAdditionalInfoDvo>>() {

    // All entries are placed into a single group.
    override fun map(from: List<TariffConditions.AdditionalInfo>): ImmutableList<TariffConditionsAdditionalInfoDvo> {
        // Even an empty input yields one empty group rather than an empty outer list, so the
        // result always has exactly one group.
        return immutableListOf(
            from.map {
                // Every entry starts collapsed.
                TariffConditionsAdditionalInfoDvo(
                    it.title,
                    it.description,
                    isExpanded = false
                )
            }
        )
    }
}
