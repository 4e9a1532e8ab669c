/*
 * Enumerates the user inputs the home internet screen reports: refresh, reload, back, and clicks
 * on a service or banner button.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet

import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage

sealed interface HomeInternetAction {
    data object OnPullToRefreshPulled : HomeInternetAction

    data object OnReloadButtonClicked : HomeInternetAction

    object OnBackClick : HomeInternetAction

    data class OnServiceClicked(val service: MainPage.Service) : HomeInternetAction

    /**
     * Carries the banner's action as a raw string; nothing here parses or checks it.
     */
    data class OnBannerButtonClicked(
        val action: String,
    ) : HomeInternetAction
}
