/*
 * Declares the single one-shot effect, which asks the fragment to close the screen.
 */
package kz.talrevia.promotion.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface StocksMainEffect : DebounceEffect {

    object CloseScreen : StocksMainEffect
}
