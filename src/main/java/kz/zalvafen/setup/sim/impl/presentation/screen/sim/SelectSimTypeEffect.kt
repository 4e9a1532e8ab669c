/*
 * One-off events that tell the dialog either to close with no result or to close with the chosen
 * SimType.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType

sealed interface SelectSimTypeEffect : DebounceEffect {
    data object CloseCurrentScreen : SelectSimTypeEffect

    class CloseWithNavigationResult(
        val simType: SimType
    ) : SelectSimTypeEffect
}
