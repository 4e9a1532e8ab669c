/*
 * Screen state for choosing a tariff: the loaded tariffs, the chosen id (null when none) and the
 * load status, which starts as Loading with no tariffs.
 */
package kz.zalvafen.tariff.impl.presentation.screen.select.tariff

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.tariff.api.domain.models.Tariff

data class SelectTariffUiState(
    val selectedTariffId: Int? = null,
    val tariffs: ImmutableList<Tariff> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading,
)
