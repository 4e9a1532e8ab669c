/*
 * Lists the user actions the auto-refill services screen sends to its handler.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services

import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardResult

sealed interface AutoRefillServicesAction {
    data object OnToggleEnabled : AutoRefillServicesAction
    data object OnPaymentMethodClicked : AutoRefillServicesAction
    data object OnRefreshClicked : AutoRefillServicesAction
    /**
     * This is the only action with a payload, so a handler matches it by type and reads the
     * picked-card result from it.
     */
    data class OnCardPicked(val result: AutoRefillPickCardResult) : AutoRefillServicesAction
    data object OnNewCardAdded : AutoRefillServicesAction
    data object OnSaveClicked : AutoRefillServicesAction
    data object OnCancelClicked : AutoRefillServicesAction
    data object OnBackClicked : AutoRefillServicesAction
}
