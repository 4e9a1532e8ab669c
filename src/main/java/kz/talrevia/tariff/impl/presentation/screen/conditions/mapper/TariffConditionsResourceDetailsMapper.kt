/*
 * Converts tariff resource details into display items, one for each detail in input order. A null
 * value becomes an empty string and null icons become an empty list.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.mapper

import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDetailsDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList

internal class TariffConditionsResourceDetailsMapper : Mapper<List<TariffConditions.ResourceBlock.Detail>, List<ResourceDetailsDvo>>() {

    override fun map(from: List<TariffConditions.ResourceBlock.Detail>): List<ResourceDetailsDvo> {
        // The arguments are positional, so reordering ResourceDetailsDvo's constructor parameters
        // would silently shift values wherever the types match.
        return from.map { detail ->
            ResourceDetailsDvo(
                detail.id,
                detail.title,
                detail.value.orEmpty(),
                detail.valueIcon,
                ImmutableList(detail.icons.orEmpty()),
                detail.description
            )
        }
    }
}
