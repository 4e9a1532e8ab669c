/*
 * Lists the inputs the delivery selection screen sends to its handler: closing, navigation results
 * coming back, choosing courier or self-pickup, editing courier address fields, picking a pickup
 * point, opening the map and pressing the main button.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select

import kz.zalvafen.delivery.impl.presentation.model.SelfPickupPointDvo

sealed interface SelectDeliveryAction {
    data object OnCloseClicked : SelectDeliveryAction
    /**
     * The result is typed as Any, so a handler has to check or cast it before reading anything
     * specific.
     */
    class OnInterceptionNavigationResult(val result: Any) :
        SelectDeliveryAction


    //Courier
    data object OnByCourierSelected : SelectDeliveryAction
    data object OnSelectStreetClicked : SelectDeliveryAction
    /**
     * Each entry action carries the text as typed; nothing here trims or validates it.
     */
    class OnBuildingEntered(val building: String) : SelectDeliveryAction
    class OnFloorEntered(val floor: String) : SelectDeliveryAction
    class OnApartmentEntered(val apartment: String) : SelectDeliveryAction
    class OnReceiverNameEntered(val name: String) : SelectDeliveryAction
    class OnStreetEntered(val street: String) : SelectDeliveryAction
    class OnCommentEntered(val comment: String) : SelectDeliveryAction

    //Self-pickup
    data object OnSelfPickupSelected : SelectDeliveryAction
    class OnSelfPickupPointSelected(val selectedPoint: SelfPickupPointDvo) :
        SelectDeliveryAction

    data object OnSelectMapClicked : SelectDeliveryAction
    data object OnMainButtonClicked : SelectDeliveryAction
}
