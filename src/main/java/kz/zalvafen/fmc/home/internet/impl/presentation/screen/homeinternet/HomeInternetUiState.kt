/*
 * Holds everything the home internet screen draws: whether the page is loading, shown or failed, a
 * refresh flag, and the caption, optional banner and service list copied in once a page loads.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage
import kz.zalvafen.fmc.home.internet.impl.presentation.model.BannerDvo

data class HomeInternetUiState(
    val lceState: LCEState = LCEState.Loading,
    val isRefreshing: Boolean = false,
    val title: String = String.empty,
    val banner: BannerDvo? = null,
    val services: ImmutableList<MainPage.Service> = immutableListOf(),
)
