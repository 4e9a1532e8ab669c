/*
 * Holds the immutable state of the delivery-option screen and derives three display values from it
 * each time they are read: the description text, the main button text and a joined address. The
 * view model never changes this object in place; it replaces it with copies, so the getters always
 * reflect the latest fields and keep no state of their own.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select

import kz.zalvafen.delivery.impl.presentation.model.SelfPickupPointDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.delivery.impl.R

/**
 * deliveryType has no default, so every construction must supply it. A null error text means no
 * error is shown for that field. lceState starts as Loading and stays there until the view model
 * sets Content or Error.
 */
internal data class SelectDeliveryUiState(
    val isShop: Boolean = false,
    val deliveryType: DeliveryType,
    val isCourierDeliveryAvailable: Boolean = true,
    val isSelfPickupAvailable: Boolean = true,
    val street: String = String.empty,
    val streetErrorText: ResourceText? = null,
    val apartment: String = String.empty,
    val building: String = String.empty,
    val buildingErrorText: ResourceText? = null,
    val receiverName: String = String.empty,
    val comment: String = String.empty,
    val floor: String = String.empty,
    val selfPickupPoints: ImmutableList<SelfPickupPointDvo> = immutableListOf(),
    val selectedSelfPickupPointId: Int? = null,
    val lceState: LCEState = LCEState.Loading,
    val isRent: Boolean = false,
) {
    /**
     * Chooses one of two string sets by isShop, then the entry by deliveryType; UNAVAILABLE gives
     * an empty text in both sets. For example, isShop = false with COURIER yields
     * mnp_delivery_page_description.
     */
    val description: ResourceText
        get() {
            if (isShop) {
                return when (deliveryType) {
                    DeliveryType.PICKUP -> {
                        ResourceText.Res(R.string.self_pick_up_page_description)
                    }
                    DeliveryType.COURIER -> {
                        ResourceText.Res(R.string.delivery_page_description)
                    }
                    DeliveryType.UNAVAILABLE -> {
                        ResourceText.String(String.empty)
                    }
                }
            } else {
                return when (deliveryType) {
                    DeliveryType.PICKUP -> {
                        ResourceText.Res(R.string.number_self_pick_up_page_description)
                    }
                    DeliveryType.COURIER -> {
                        ResourceText.Res(R.string.mnp_delivery_page_description)
                    }
                    DeliveryType.UNAVAILABLE -> {
                        ResourceText.String(String.empty)
                    }
                }
            }
        }

    /**
     * UNAVAILABLE is checked first, so it overrides isShop: isShop = true with UNAVAILABLE still
     * yields eshop_back_to_catalog.
     */
    val buttonText: ResourceText
        get() =
            if (deliveryType == DeliveryType.UNAVAILABLE) {
                ResourceText.Res(R.string.eshop_back_to_catalog)
            } else if (isShop) {
                ResourceText.Res(R.string.button_text_continue)
            } else {
                ResourceText.Res(R.string.button_text_continue2)
            }

    /**
     * Both parts must be non-empty, so street "Abay" with building "" gives an empty string rather
     * than "Abay, ". This uses isNotEmpty, so whitespace-only values count as entered here.
     */
    internal val fullAddress: String
        get() = if (street.isNotEmpty() && building.isNotEmpty()) {
            "$street, $building"
        } else {
            String.empty
        }
}
