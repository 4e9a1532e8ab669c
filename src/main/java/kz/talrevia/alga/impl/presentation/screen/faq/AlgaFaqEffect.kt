/*
 * The FAQ screen's only effect, typed as a DebounceEffect, requests returning to the previous
 * screen.
 */
package kz.talrevia.alga.impl.presentation.screen.faq

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface AlgaFaqEffect : DebounceEffect {
    data object OpenPreviousScreen : AlgaFaqEffect
}
