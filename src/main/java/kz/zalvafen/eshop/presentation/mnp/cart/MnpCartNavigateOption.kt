/*
 * Describes where the MNP cart screen can navigate as one sealed hierarchy, so a `when` over it
 * can be exhaustive. Every target except going back carries the cart's value for that step, which
 * may be null, except the order type.
 */
package kz.zalvafen.eshop.presentation.mnp.cart

import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType

sealed class MnpCartNavigateOption {

    /**
     * A singleton object, since going back carries no data.
     */
    object NavigationBack : MnpCartNavigateOption()

    data class NavigationToSelectSimTypePage(
        val selectedSimType: SimType?
    ) : MnpCartNavigateOption()

    data class NavigationToDocumentVerificationInfoPage(
        val orderType: OrderType
    ) : MnpCartNavigateOption()

    data class NavigationToSelectDeliveryPage(
        val deliveryDetails: DeliveryUiModel?
    ) : MnpCartNavigateOption()

    data class NavigationToSelectTariffDialog(
        val selectedTariff: TariffUiModel?
    ) : MnpCartNavigateOption()
}
