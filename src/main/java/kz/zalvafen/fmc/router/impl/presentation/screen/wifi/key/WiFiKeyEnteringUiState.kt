/*
 * Holds what the Wi-Fi key screen draws; a fresh instance has empty texts, no primary button, no
 * button spinner and a Loading page state until page info arrives.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton

data class WiFiKeyEnteringUiState(
    val title: String = String.empty,
    val label: String = String.empty,
    val description: String = String.empty,
    val imageUrl: String = String.empty,
    val wiFiKeyValue: String = String.empty,
    val primaryButton: EntranceButton? = null,
    val isLoadingPrimaryButton: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
)
