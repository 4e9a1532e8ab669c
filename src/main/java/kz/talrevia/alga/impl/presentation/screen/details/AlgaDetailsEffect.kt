/*
 * Defines the one-shot navigation and UI effects the details screen emits, each typed as a
 * DebounceEffect. Destinations that need no input are data objects. Bottom sheets and the in-app
 * browser take a launcher.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface AlgaDetailsEffect : DebounceEffect {
    class OpenBottomSheet(val launcher: BottomSheetLauncher) : AlgaDetailsEffect
    data object OpenPreviousScreen : AlgaDetailsEffect
    data object OpenHistoryScreen : AlgaDetailsEffect
    data object OpenFaqScreen : AlgaDetailsEffect
    data object OpenPermissionScreen : AlgaDetailsEffect
    data object OpenLeaderboardScreen : AlgaDetailsEffect
    data object OpenReplenishBalanceScreen : AlgaDetailsEffect
    /**
     * Carries only a raw url, unlike OpenBrowserScreen, which takes a launcher.
     */
    class OpenExternalBrowser(val url: String) : AlgaDetailsEffect
    class OpenBrowserScreen(val launcher: BrowserLauncher) : AlgaDetailsEffect
}
