/*
 * Immutable screen state, with an LCEState that defaults to Content and rent content that stays
 * null until provided.
 */
package kz.zalvafen.eshop.presentation.screen.payment.start

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.eshop.domain.model.verification.RentRouterContent

data class StartPaymentUiState(
    val lceState: LCEState = LCEState.Content,
    val rentContent: RentRouterContent? = null
)
