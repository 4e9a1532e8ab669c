package kz.zalvafen.fmc.tv.impl.presentation.screen.instructions

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * Data class, содержащий в себе состояние UI (view model)
 */
data class TvInstructionsUiState(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val description: String = String.empty,
    val lceState: LCEState = LCEState.Loading
)
