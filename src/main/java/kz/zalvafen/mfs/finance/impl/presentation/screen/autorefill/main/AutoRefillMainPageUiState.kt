/*
 * Screen state for the auto-refill main page; first-load status, the tab list and the selected tab
 * are all derived from the loaded page.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillMainPage

data class AutoRefillMainPageUiState(
   val lceState: LCEState = LCEState.Loading,
   val refills: AutoRefillMainPage? = null,
   val isCustomToolbarText: Boolean = false,
   val isRefreshing: Boolean = false,
   val selectedTabIndex: Int = 0,
) {
   val isFirstLoad: Boolean
      get() = refills == null

   val tabs: List<AutoRefillMainPage.Tab>
      get() = refills?.tabs.orEmpty()

   /**
    * Null while no tab exists at the index, for example index 0 before any page has loaded.
    */
   val selectedTab: AutoRefillMainPage.Tab?
      get() = tabs.getOrNull(selectedTabIndex)
}
