/*
 * Holds the insurance tabs screen state: load status, title, tabs and the selected index.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

import androidx.compose.runtime.Immutable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.InsuranceTabsUi

/**
 * Defaults give an empty screen: no tabs, with selectedTabIndex -1, which matches no tab.
 */
@Immutable
internal data class InsuranceTabsUiState(
    val state: LCEState = LCEState.Content,
    val toolbarTitle: String = String.empty,
    val tabs: ImmutableList<InsuranceTabsUi.TabUi> = immutableListOf(),
    val selectedTabIndex: Int = -1,

    val isLoading: Boolean = false,
) {

    /**
     * True only if some Orders tab has items; empty Orders tabs do not count.
     */
    val hasAtLeastOneOrder: Boolean get() = this.tabs.any { it is InsuranceTabsUi.TabUi.Orders && it.items.isNotEmpty() }

}
