/*
 * Holds the setup screen state, which starts in the Content state.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.setup

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class EsimSetupUiState(val lceState: LCEState = LCEState.Content)
