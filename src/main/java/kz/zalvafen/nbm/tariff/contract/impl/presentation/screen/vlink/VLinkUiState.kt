/*
 * Holds the VLink screen state, starting as Loading with no VLink until a load succeeds.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.VLink

data class VLinkUiState(
    val lceState: LCEState = LCEState.Loading,
    val vLink: VLink? = null
)
