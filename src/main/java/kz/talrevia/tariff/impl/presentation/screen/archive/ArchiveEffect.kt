/*
 * Lists the one-shot effects of the archive screen, all of them DebounceEffect, covering back,
 * auth and browser navigation with its launcher.
 */
package kz.talrevia.tariff.impl.presentation.screen.archive

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ArchiveEffect : DebounceEffect {

    data object OpenPreviousScreen : ArchiveEffect

    data object OpenAuthScreen : ArchiveEffect

    class OpenBrowserScreen(
        val launcher: BrowserLauncher
    ) : ArchiveEffect
}
