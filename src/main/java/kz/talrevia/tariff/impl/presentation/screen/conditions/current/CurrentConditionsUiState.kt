/*
 * Holds everything the current-conditions screen draws as one value: the load state, header texts,
 * fee, an optional price option and condition, resource blocks, options and the bottom bar.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import androidx.compose.runtime.Immutable
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.CurrentConditionsBottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsAdditionalInfoDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Immutable
data class CurrentConditionsUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val fee: String = String.empty,
    val priceOptionImage: String? = null,
    val priceOptionText: String? = null,
    val condition: TariffConditions.Condition? = null,
    val resourceBlocks: ImmutableList<ResourceDvo> = immutableListOf(),
    val options: ImmutableList<TariffConditions.Option> = immutableListOf(),
    val bottomBar: CurrentConditionsBottomBarDvo = CurrentConditionsBottomBarDvo(),
)
