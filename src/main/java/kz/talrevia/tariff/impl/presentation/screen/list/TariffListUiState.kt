/*
 * Holds an immutable snapshot of the tariff list screen, which is replaced through copy on each
 * change.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import androidx.compose.foundation.lazy.LazyListState
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.presentation.model.list.TariffListTabDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * The defaults describe a loading screen with no tabs. Data class copy shares the same scrollState
 * instance, so the list keeps its scroll position across state updates.
 */
data class TariffListUiState(
    val lceState: LCEState = LCEState.Loading,
    val tabs: ImmutableList<TariffListTabDvo> = immutableListOf(),
    val selectedTab: TariffListTabDvo? = null,
    val options: ImmutableList<AvailableTariffs.Option> = immutableListOf(),
    val emptyInfo: AvailableTariffs.EmptyInfo? = null,
    val scrollState: LazyListState = LazyListState()
)
