/*
 * Turns API resource blocks into domain blocks, skipping null entries and handing each block's
 * resources to TariffResourceDetailApiModelMapper. A null input list gives an empty list.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffResourceBlockApiModelMapper(
        private val tariffResourceDetailApiModelMapper: TariffResourceDetailApiModelMapper
) : Mapper<List<TariffConditionsApiModel.ResourceBlock?>?, List<TariffConditions.ResourceBlock>>() {
    override fun map(from: List<TariffConditionsApiModel.ResourceBlock?>?): List<TariffConditions.ResourceBlock> {
        // Using mapNotNull with let drops null blocks, so [a, null, b] gives two blocks. Title and
        // icon default to empty, while description stays nullable.
        return from?.mapNotNull {
            it?.let {
                TariffConditions.ResourceBlock(
                        title = it.title.orEmpty(),
                        icon = it.icon.orEmpty(),
                        description = it.description,
                        resources = tariffResourceDetailApiModelMapper.map(it.resources)
                )
            }
        }.orEmpty()
    }
}
