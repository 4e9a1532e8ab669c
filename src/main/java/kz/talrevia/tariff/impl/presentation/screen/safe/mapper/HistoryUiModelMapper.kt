/*
 * Converts each domain history entry one-to-one into a UI model, keeping its year and wrapping its
 * savings in an ImmutableList; the result list is wrapped the same way, so an empty input gives an
 * empty list.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe.mapper

import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.talrevia.tariff.impl.presentation.screen.safe.model.HistoryUiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

class HistoryUiModelMapper : Mapper<List<SafeDetails.History>, ImmutableList<HistoryUiModel>>() {

    override fun map(from: List<SafeDetails.History>): ImmutableList<HistoryUiModel> {
        val histories = from.map {
            HistoryUiModel(
                year = it.year,
                savings = immutableListOf(it.savings)
            )
        }

        return immutableListOf(histories)
    }
}
