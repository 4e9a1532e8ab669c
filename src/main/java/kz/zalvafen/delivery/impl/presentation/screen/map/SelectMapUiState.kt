/*
 * Map screen state: the page URL to load and its load state, initially Loading.
 */
package kz.zalvafen.delivery.impl.presentation.screen.map

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class SelectMapUiState(
    val mapUrl: String = String.empty,
    val lceState: LCEState = LCEState.Loading,
)
