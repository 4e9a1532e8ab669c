/*
 * Builds the resource blocks for service conditions. Each block keeps its title, icon and
 * description, and the injected details mapper turns its resources into detail items, applying the
 * per-detail defaults.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.mapper

import kz.talrevia.service.api.domain.model.ServiceConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList

internal class ServiceConditionsResourcesMapper(
    private val serviceConditionsResourceDetailsMapper: ServiceConditionsResourceDetailsMapper
) : Mapper<List<ServiceConditions.ResourceBlock>, ImmutableList<ResourceDvo>>() {

    override fun map(from: List<ServiceConditions.ResourceBlock>): ImmutableList<ResourceDvo> {
        // Block order is kept and an empty input gives an empty list. A block with no resources
        // gets an empty details list.
        return ImmutableList(from.map { resourceBlock ->
                ResourceDvo(
                    resourceBlock.title,
                    resourceBlock.icon,
                    ImmutableList(serviceConditionsResourceDetailsMapper.map(resourceBlock.resources)),
                    resourceBlock.description
                )
            })
    }
}
