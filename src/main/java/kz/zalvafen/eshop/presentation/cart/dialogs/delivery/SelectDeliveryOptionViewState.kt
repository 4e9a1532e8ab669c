/*
 * Lists the states a delivery-option selection dialog can show, as a closed set in which each
 * state carries only the data it needs.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.delivery

import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.SelfPickupPointUiModel

sealed class SelectDeliveryOptionViewState {
    data class SelectDeliveryOptionDialogIsClosing(val deliveryOption: DeliveryUiModel) :
        SelectDeliveryOptionViewState()


    /**
     * Each flag reports one field separately, so the view can flag the street and building inputs
     * independently.
     */
    data class DeliveryInputsNotValid(val isStreetFilled: Boolean, val isBuildingFilled: Boolean) :
        SelectDeliveryOptionViewState()

    data class SelfPickupPointsFetched(val list: List<SelfPickupPointUiModel>) :
        SelectDeliveryOptionViewState()

    data class DeliveryHasChosen(val deliveryUiModel: DeliveryUiModel?) :
        SelectDeliveryOptionViewState()

    data class SelfPickupHasChosen(val selectedSelfPickupPointId: Int?) :
        SelectDeliveryOptionViewState()
}
