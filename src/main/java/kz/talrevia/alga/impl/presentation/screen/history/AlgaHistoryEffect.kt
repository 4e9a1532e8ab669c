/*
 * Effects of the history screen, typed as DebounceEffect, with a single request to return to the
 * previous screen.
 */
package kz.talrevia.alga.impl.presentation.screen.history

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface AlgaHistoryEffect : DebounceEffect {
    data object OpenPreviousScreen : AlgaHistoryEffect
}
