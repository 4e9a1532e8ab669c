/*
 * Lists the navigation targets of the mobile number sales cart page, where selection screens
 * receive the current, possibly null, choice.
 */
package kz.zalvafen.eshop.presentation.mobile.numbers.cart

import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType

/**
 * Being sealed, a when over these subclasses can cover every case without an else branch, so a new
 * subclass makes such exhaustive whens fail to compile until it is handled.
 */
sealed class MobileNumberSalesCartPageNavigation {
    object NavigateBackToCatalogue : MobileNumberSalesCartPageNavigation()
    data class NavigateToDocumentVerificationInfoPage(val orderType: OrderType) : MobileNumberSalesCartPageNavigation()
    object NavigationToConfidentialityAgreementPage : MobileNumberSalesCartPageNavigation()
    data class NavigationToSelectSimTypePage(val selectedSimType: SimType?) : MobileNumberSalesCartPageNavigation()
    data class NavigationToSelectDeliveryPage(val deliveryDetails: DeliveryUiModel?) : MobileNumberSalesCartPageNavigation()
    data class NavigationToSelectTariffDialog(val selectedTariff: TariffUiModel?) : MobileNumberSalesCartPageNavigation()
}
