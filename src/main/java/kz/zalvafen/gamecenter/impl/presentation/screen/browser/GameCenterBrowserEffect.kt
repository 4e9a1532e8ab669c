/*
 * Defines the browser screen's one-shot effect as a debounced effect, and closing the screen is
 * its only case.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface GameCenterBrowserEffect : DebounceEffect {
    data object CloseScreen : GameCenterBrowserEffect
}
