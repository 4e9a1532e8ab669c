/*
 * Holds the offer screen's state: an LCEState that starts at Content, a required OperatorType, and
 * an OfferDvo that stays null until one is supplied.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo

data class OfferUiState(
    val lceState: LCEState = LCEState.Content,
    val operatorType: OperatorType,
    val offerDvo: OfferDvo? = null,
)
