/*
 * Defines the one-shot navigation requests that BrowserFragment turns into BrowserNavigator calls.
 */
package kz.zalvafen.browser.impl.presentation.screen.browser

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface BrowserEffect : DebounceEffect {
    data object OpenPreviousScreen : BrowserEffect
    data object OpenWebViewSettings : BrowserEffect
    data object OpenManualScreen : BrowserEffect
}
