/*
 * One-off location-screen effects: close plainly, or close while returning a result; both are
 * DebounceEffect types.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface CarLocationEffect : DebounceEffect {
    object CloseScreen : CarLocationEffect

    data class CloseScreenWithResult(val result: Any) : CarLocationEffect
}
