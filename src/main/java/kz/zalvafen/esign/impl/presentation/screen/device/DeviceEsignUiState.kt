/*
 * Screen state, which defaults to showing content with the button not loading.
 */
package kz.zalvafen.esign.impl.presentation.screen.device

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class DeviceEsignUiState(
    val lceState: LCEState = LCEState.Content,
    val isButtonLoading: Boolean = false,
)
