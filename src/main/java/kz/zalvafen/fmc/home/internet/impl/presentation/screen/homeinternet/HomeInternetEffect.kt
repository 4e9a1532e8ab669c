/*
 * Enumerates the one-time navigation commands the home internet screen emits, each typed as a
 * DebounceEffect.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface HomeInternetEffect : DebounceEffect {
    object OpenTvScreen : HomeInternetEffect

    object OpenAddRouterScreen : HomeInternetEffect

    object OpenPreviousScreen : HomeInternetEffect

    data class OpenLearnMoreScreen(val launcher: BrowserLauncher) : HomeInternetEffect

    /**
     * sub1 may be null, so deeplinkValue is the only value this effect always carries.
     */
    data class OpenEshopScreen(
        val deeplinkValue: String,
        val sub1: String?,
    ) : HomeInternetEffect
}
