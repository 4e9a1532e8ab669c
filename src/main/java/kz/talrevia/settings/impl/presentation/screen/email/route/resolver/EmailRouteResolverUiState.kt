/*
 * Holds the email route resolver screen's LCE state, starting at Loading.
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class EmailRouteResolverUiState(
    val lceState: LCEState = LCEState.Loading,
)
