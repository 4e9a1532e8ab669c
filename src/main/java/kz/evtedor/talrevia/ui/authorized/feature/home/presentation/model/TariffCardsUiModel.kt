/*
 * Pairs a load state with tariff card models, which default to an empty list.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.zalvafen.core.ui.compose.list.ImmutableList

data class TariffCardsUiModel(
    val state: State,
    val cards: ImmutableList<TariffCardUiModel> = ImmutableList()
)
