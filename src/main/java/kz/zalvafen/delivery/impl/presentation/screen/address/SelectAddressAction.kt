/*
 * Lists the user events the address screen handles: closing, opening the map, typing an address
 * and choosing a geocoded one.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address

import kz.zalvafen.delivery.api.domain.model.delivery.AddressGeocode

sealed interface SelectAddressAction {

    data object OnCloseClicked : SelectAddressAction

    data object OnSelectMapClicked : SelectAddressAction

    data class OnAddressEntered(val address: String) : SelectAddressAction

    /**
     * Carries the full AddressGeocode rather than text, unlike OnAddressEntered.
     */
    data class OnAddressSelected(val address: AddressGeocode) : SelectAddressAction
}
