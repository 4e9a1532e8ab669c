/*
 * Lists the states the MNP cart screen can report as one sealed hierarchy, so a `when` over it can
 * be exhaustive. The Changed states hold a non-null new value, while the HasChosen states hold a
 * nullable one.
 */
package kz.zalvafen.eshop.presentation.mnp.cart

import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType

sealed class MnpCartViewState {

    data class PhoneNumberFetched(
        val phoneNumber: String
    ) : MnpCartViewState()

    data class SelectTariffDialogHasChosen(
        val selectedTariff: TariffUiModel?
    ) : MnpCartViewState()

    data class SimTypeChanged(
        val selectedSimType: SimType
    ) : MnpCartViewState()

    data class SelectSimTypeDialogHasChosen(
        val selectedSimType: SimType?
    ) : MnpCartViewState()

    data class DeliveryDetailsChanged(
        val deliveryDetails: DeliveryUiModel
    ) : MnpCartViewState()

    data class SelectDeliveryOptionDialogHasChosen(
        val deliveryDetails: DeliveryUiModel?
    ) : MnpCartViewState()

    /**
     * Holds one flag each for delivery, SIM type and tariff; a false flag marks that component as
     * not yet chosen.
     */
    data class CartComponentsNotValid(
        val isDeliveryOptionHasChosen: Boolean,
        val isSimTypeHasChosen: Boolean,
        val isTariffHasChosen: Boolean
    ) : MnpCartViewState()

    object OrderCreationFinished : MnpCartViewState()

    data class TariffChanged(
        val selectedTariff: TariffUiModel
    ) : MnpCartViewState()
}
