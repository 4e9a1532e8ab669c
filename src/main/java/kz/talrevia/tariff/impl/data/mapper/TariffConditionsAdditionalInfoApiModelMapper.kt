/*
 * Converts the additional-info entries of the tariff conditions into domain items, with empty
 * strings in place of a missing title or description.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffConditionsAdditionalInfoApiModelMapper
    : Mapper<List<TariffConditionsApiModel.AdditionalInfo?>?, List<TariffConditions.AdditionalInfo>>() {

    override fun map(from: List<TariffConditionsApiModel.AdditionalInfo?>?) =
        from
            ?.map {
                // Null entries are removed after mapping and order is kept. A null list becomes an
                // empty list instead of null.
                it?.run {
                    TariffConditions.AdditionalInfo(title.orEmpty(), description.orEmpty())
                }
            }
            ?.filterNotNull()
            ?: emptyList()
}
