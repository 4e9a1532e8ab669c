/*
 * Holds the details screen state: loading, content or error status, the loaded details, and
 * whether a blocking dialog shows.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Details

internal data class DetailsUiState(
    val lceState: LCEState = LCEState.Loading,
    val details: Details? = null,
    val isBlockingDialog: Boolean = false,
)
