/*
 * Lists the user events the cart screen can emit. Being sealed, it lets handlers match every case
 * exhaustively.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import kz.zalvafen.eshop.domain.model.cart.Gift

sealed interface DeviceCartAction {
    data object OnBackPressed : DeviceCartAction
    data object OnPayButtonClicked : DeviceCartAction
    data object OnPaymentTypeClicked : DeviceCartAction
    data object OnDeliveryClicked : DeviceCartAction
    data object OnTariffDetailsClicked : DeviceCartAction
    data object OnTermsOfUseClicked : DeviceCartAction
    /**
     * Gift events carry the gift concerned, so they are classes rather than objects.
     */
    class OnGiftSelected(val gift: Gift) : DeviceCartAction
    class OnGiftDetailsClicked(val gift: Gift) : DeviceCartAction
    /**
     * Wraps a navigation result of any type, so the receiver must check its type.
     */
    class OnInterceptionNavigationResult(val result: Any) : DeviceCartAction
}
