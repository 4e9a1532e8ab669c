/*
 * Screen state for the route resolver; it starts in Loading, which shows the shimmer.
 */
package kz.talrevia.tumar.impl.presentation.screen.router.resolver

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class TumarRouteResolverUiState(
    val lceState: LCEState = LCEState.Loading,
)
