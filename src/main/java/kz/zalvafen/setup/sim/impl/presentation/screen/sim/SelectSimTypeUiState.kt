/*
 * Holds the SIM type screen's state, which the view model replaces through copy rather than
 * changing fields in place.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.setup.sim.api.presentation.EsimSupportState
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType

/**
 * Only operatorType has no default; the rest start as a loading screen with no cells, no eSIM
 * support and USIM selected.
 */
internal data class SelectSimTypeUiState(
    val items: ImmutableList<SimTypeItem> = immutableListOf(),
    val header: String = String.empty,
    val operatorType: OperatorType,
    val esimSupportState: EsimSupportState = EsimSupportState.ESIM_DOES_NOT_SUPPORTED,
    val selectedSimType: SimType = SimType.USIM,
    val lceState: LCEState = LCEState.Loading,
)
