/*
 * Immutable UI state for the MSISDN entering screen: every text starts as String.empty,
 * primaryButton as null, isLoadingPrimaryButton as false, and lceState as LCEState.Loading.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton

data class RouterMsisdnEnteringUiState(
    val title: String = String.empty,
    val label: String = String.empty,
    val description: String = String.empty,
    val msisdnValue: String = String.empty,
    val primaryButton: EntranceButton? = null,
    val isLoadingPrimaryButton: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
)
