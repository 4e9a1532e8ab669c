/*
 * Immutable screen state for editing a tariff-based auto-refill: load status, loader flag, card
 * title, tariff rows and phone text. Defaults describe an empty content screen, and the view model
 * fills them from its launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi

data class RefillByTariffEditUiState(
    val lceState: LCEState = LCEState.Content,
    val isLoaderVisible: Boolean = false,
    val pickCardsTitle: String = String.empty,
    val tariffItems: ImmutableList<TariffUi.TariffItem> = immutableListOf(),
    val phone: ResourceText = ResourceText.String(String.empty),
)
