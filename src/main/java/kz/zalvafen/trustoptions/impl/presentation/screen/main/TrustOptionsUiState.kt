/*
 * Holds the screen state, which starts as loading with an empty response until a fetch fills both
 * fields.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.trustoptions.impl.domain.model.TrustOptionsResponse

internal data class TrustOptionsUiState(
    val lceState: LCEState = LCEState.Loading,
    val trustOptionsResponse: TrustOptionsResponse = TrustOptionsResponse.empty
)
