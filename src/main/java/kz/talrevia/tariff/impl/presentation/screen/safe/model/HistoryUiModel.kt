/*
 * Pairs a year label with its domain savings entries, held immutably for the UI.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.talrevia.tariff.impl.domain.model.SafeDetails

data class HistoryUiModel(
    val year: String,
    val savings: ImmutableList<SafeDetails.History.Saving>
)
