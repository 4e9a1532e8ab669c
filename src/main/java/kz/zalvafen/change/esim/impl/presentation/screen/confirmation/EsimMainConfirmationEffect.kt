/*
 * Defines the two one-shot outcomes the confirmation view model can emit, both marked as debounce
 * effects.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface EsimMainConfirmationEffect : DebounceEffect {
    data object CloseAndContinue : EsimMainConfirmationEffect
    data object CloseCurrentScreen : EsimMainConfirmationEffect
}
