/*
 * Holds the status screen's load state, which starts as Loading until the view model reports a
 * verified status.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.status

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class StatusUiState(
    val lceState: LCEState = LCEState.Loading,
)
