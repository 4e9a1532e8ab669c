/*
 * Converts the raw list of monthly savings into domain savings, with empty strings for missing
 * month or value.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.SafeDetailsApiModel
import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.zalvafen.core.domain.formatter.Mapper

class SavingApiModelMapper : Mapper<List<SafeDetailsApiModel.History.Saving?>?, List<SafeDetails.History.Saving>>() {

    /**
     * Null entries are dropped and the remaining order is kept. A null list becomes an empty list,
     * so a list [a, null, b] maps to two items.
     */
    override fun map(from: List<SafeDetailsApiModel.History.Saving?>?) = from
        ?.map {
            it?.run {
                SafeDetails.History.Saving(
                    month = month.orEmpty(),
                    value = value.orEmpty(),
                )
            }
        }
        ?.filterNotNull()
        ?: emptyList()
}
