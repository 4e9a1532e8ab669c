/*
 * Holds the scoring status screen state. By default it is loading, with empty texts and no button;
 * showButton and isLoading are nullable and default to true and false.
 */
package kz.zalvafen.scoring.impl.presentation.screen.status

import kz.zalvafen.content.api.domain.model.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ScoringStatusUiState(
    val lceState: LCEState = LCEState.Loading,
    val iconUrl: String = String.empty,
    val title: String = String.empty,
    val subTitle: String = String.empty,
    val button: Button? = null,
    val showButton: Boolean? = true,
    val isLoading: Boolean? = false
)
