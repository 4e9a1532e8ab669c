/*
 * Effects the screen reacts to: going back, opening a sale by service id, or opening a condition
 * link; all are DebounceEffect.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface InternationalCallsEffect : DebounceEffect {
    data object BackToPreviousPage : InternationalCallsEffect
    class OpenInterCallsSale(val serviceId: String) : InternationalCallsEffect
    class OpenCondition(val url: String) : InternationalCallsEffect
}
