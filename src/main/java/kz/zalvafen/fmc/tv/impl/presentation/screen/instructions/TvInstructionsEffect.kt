/*
 * One-shot navigation commands for the instructions screen, which the fragment turns into
 * navigator calls; opening the browser needs a title and a link.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.instructions

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface TvInstructionsEffect : DebounceEffect {
    object OpenPreviousScreen : TvInstructionsEffect
    class OpenBrowserScreen(
        val title: String,
        val link: String,
    ) : TvInstructionsEffect
}
