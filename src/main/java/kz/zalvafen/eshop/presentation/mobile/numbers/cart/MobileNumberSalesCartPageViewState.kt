/*
 * Defines the closed set of states the mobile number cart screen can be given. Each subclass
 * carries only the data for one kind of change, so a `when` over these states can be exhaustive
 * without an else branch.
 */
package kz.zalvafen.eshop.presentation.mobile.numbers.cart

import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType

sealed class MobileNumberSalesCartPageViewState {
    /**
     * Holds four separate flags, so more than one unmet requirement can be reported in a single
     * state.
     */
    data class CartComponentsNotValid(
        val isDeliveryOptionHasChosen: Boolean,
        val isSimTypeHasChosen: Boolean,
        val isTariffHasChosen: Boolean,
        val isContactPhoneNumberValid: Boolean
    ) : MobileNumberSalesCartPageViewState()

    data class DeliveryDetailsChanged(
        val deliveryDetails: DeliveryUiModel
    ) : MobileNumberSalesCartPageViewState()

    /**
     * The selection may be null here, whereas DeliveryDetailsChanged always carries a value;
     * tariff and SIM type follow the same pairing.
     */
    data class SelectDeliveryOptionDialogHasChosen(
        val deliveryDetails: DeliveryUiModel?
    ) : MobileNumberSalesCartPageViewState()

    data class TariffChanged(
        val selectedTariff: TariffUiModel
    ) : MobileNumberSalesCartPageViewState()

    data class SelectTariffDialogHasChosen(
        val selectedTariff: TariffUiModel?
    ) : MobileNumberSalesCartPageViewState()

    data class SimTypeChanged(
        val selectedSimType: SimType
    ) : MobileNumberSalesCartPageViewState()

    data class SelectSimTypeDialogHasChosen(
        val selectedSimType: SimType?
    ) : MobileNumberSalesCartPageViewState()

    data class PhoneNumberFetched(
        val phoneNumber: String,
        val phoneNumberPrice: Int
    ) : MobileNumberSalesCartPageViewState()

    /**
     * A single shared instance with no data, so every emission of it compares equal.
     */
    object OrderCreationFinished : MobileNumberSalesCartPageViewState()
}
