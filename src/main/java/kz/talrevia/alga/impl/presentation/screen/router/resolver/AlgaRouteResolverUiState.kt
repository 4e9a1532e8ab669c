package kz.talrevia.alga.impl.presentation.screen.router.resolver

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * Ui модель состояния резолвера.
 *
 * @param lceState текущее состояние линейки экрана.
 */
data class AlgaRouteResolverUiState(
    val lceState: LCEState = LCEState.Loading,
)
