package kz.zalvafen.international.calls.impl.presentation.screen.calls

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface InternationalCallsEffect : DebounceEffect {
    internal data object BackToPreviousPage : InternationalCallsEffect
    /**
     * Compared by identity, unlike BackToPreviousPage, so equal ids still give distinct effects.
     */
    internal class OpenInterCallsSale(val serviceId: String) : InternationalCallsEffect
    internal class OpenCondition(val url: String) : InternationalCallsEffect
}
