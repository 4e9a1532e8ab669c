/*
 * Builds the resource blocks for tariff conditions. Each block keeps its title, icon and
 * description, while the injected details mapper turns its resources into detail items wrapped as
 * an immutable list.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.mapper

import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList

internal class TariffConditionsResourcesMapper(
    private val tariffConditionsResourceDetailsMapper: TariffConditionsResourceDetailsMapper
) : Mapper<List<TariffConditions.ResourceBlock>, ImmutableList<ResourceDvo>>() {

    override fun map(from: List<TariffConditions.ResourceBlock>): ImmutableList<ResourceDvo> {
        // Block order is kept and an empty input gives an empty list. A block with no resources
        // gets no detail rows.
        return ImmutableList(from.map { resourceBlock ->
                ResourceDvo(
                    resourceBlock.title,
                    resourceBlock.icon,
                    ImmutableList(tariffConditionsResourceDetailsMapper.map(resourceBlock.resources)),
                    resourceBlock.description
                )
            })
    }
}
