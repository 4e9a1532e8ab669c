/*
 * Lists every state the cart screen can report, each carrying the SIM type, tariff, delivery
 * details, OTP session id or phone number it concerns, so a `when` over this sealed type can cover
 * all cases without an else branch.
 */
package kz.zalvafen.mnp.impl.presentation.screen.cart

import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType
import kz.zalvafen.tariff.api.presentation.models.TariffDvo

internal sealed class MnpCartViewState {

    data class SimTypeChanged(val selectedSimType: SimType) : MnpCartViewState()

    data class TariffChanged(val selectedTariff: TariffDvo) : MnpCartViewState()

    data class DeliveryDetailsChanged(val deliveryDetails: DeliveryDvo) : MnpCartViewState()

    object OrderCreationFinished : MnpCartViewState()

    data class OtpConfirmation(val sessionId: String) : MnpCartViewState()

    data class PhoneNumberFetched(val phoneNumber: String) : MnpCartViewState()

    object OpenMnpMainPage : MnpCartViewState()

    /**
     * Unlike TariffChanged, the payload is nullable, so a dialog result may arrive without a
     * tariff.
     */
    data class SelectTariffDialogHasChosen(val selectedTariff: TariffDvo?) : MnpCartViewState()

    data class SelectSimTypeDialogHasChosen(val selectedSimType: SimType?) : MnpCartViewState()

    data class SelectDeliveryOptionDialogHasChosen(val deliveryDetails: DeliveryDvo?) : MnpCartViewState()

    /**
     * Holds four separate checks in one state, so several failing cart parts can be reported at
     * once.
     */
    data class CartComponentsNotValid(
        val isDeliveryOptionHasChosen: Boolean,
        val isSimTypeHasChosen: Boolean,
        val isTariffHasChosen: Boolean,
        val isContactPhoneNumberValid: Boolean,
    ) : MnpCartViewState()
}
