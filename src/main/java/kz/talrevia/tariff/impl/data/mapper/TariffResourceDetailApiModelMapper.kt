/*
 * Maps API resource detail rows into domain details, skipping null rows and returning an empty
 * list for null input.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffResourceDetailApiModelMapper : Mapper<List<TariffConditionsApiModel.ResourceBlock.Detail?>?, List<TariffConditions.ResourceBlock.Detail>>() {
    override fun map(from: List<TariffConditionsApiModel.ResourceBlock.Detail?>?): List<TariffConditions.ResourceBlock.Detail> {
        return from?.mapNotNull {
            it?.let {
                // Id and title default to empty, while value, valueIcon and description pass
                // through as nullable. Icons stays null when absent, but null entries inside it
                // are dropped, so [x, null] becomes [x].
                TariffConditions.ResourceBlock.Detail(
                        id = it.id.orEmpty(),
                        title = it.title.orEmpty(),
                        value = it.value,
                        valueIcon = it.valueIcon,
                        icons = it.icons?.filterNotNull(),
                        description = it.description
                )
            }
        }.orEmpty()
    }
}
