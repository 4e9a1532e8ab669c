/*
 * Maps the nullable list of yearly history entries into domain history, skipping null entries and
 * giving an empty list for a null input. A missing year becomes an empty string, and each year's
 * savings go through the injected saving mapper.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.SafeDetailsApiModel
import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.zalvafen.core.domain.formatter.Mapper

class HistoryApiModelMapper(

    private val savingApiModelMapper: SavingApiModelMapper,

    ) : Mapper<List<SafeDetailsApiModel.History?>?, List<SafeDetails.History>>() {

    override fun map(from: List<SafeDetailsApiModel.History?>?): List<SafeDetails.History> {
        return from?.mapNotNull { history ->
            history?.let { historyModel ->
                SafeDetails.History(
                    year = historyModel.year.orEmpty(),
                    savings = savingApiModelMapper.map(historyModel.savings)
                )
            }
        }.orEmpty()
    }

}
