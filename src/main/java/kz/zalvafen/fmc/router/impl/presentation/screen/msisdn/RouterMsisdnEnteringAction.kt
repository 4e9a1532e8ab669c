/*
 * Events the msisdn screen sends through onAction: refresh, back, each edit of the number text,
 * and a primary-button tap carrying that button's action.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton

sealed interface RouterMsisdnEnteringAction {
    data object OnRefreshPage : RouterMsisdnEnteringAction

    data object OnBackClick : RouterMsisdnEnteringAction

    class OnMsisdnChange(val value: String) : RouterMsisdnEnteringAction

    class OnPrimaryClick(val action: EntranceButton.Action) : RouterMsisdnEnteringAction
}
