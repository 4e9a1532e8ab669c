/*
 * Translates cart page navigation options into NavController calls. navigate dispatches on the
 * option: the back option pops the stack. Each of the four data-carrying options hands its payload
 * to a private helper, which builds the matching Safe Args direction from the cart fragment and
 * navigates through safeNavigate. The navigator holds no state beyond the controller it is built
 * with. Options outside these five cases fall through with no effect.
 */
package kz.zalvafen.eshop.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.eshop.presentation.cart.CartNavigateOption
import kz.zalvafen.eshop.presentation.cart.EshopCartFragmentDirections
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.PaymentTypeUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel
import kz.zalvafen.core.ui.extension.safeNavigate

class EshopCartPageNavigator(
    private val navController: NavController
) {
    /**
     * Singleton options are compared with ==, while options that carry data are matched with is,
     * so Kotlin smart-casts them and their fields can be passed on.
     */
    fun navigate(option: CartNavigateOption) {
        if (option == CartNavigateOption.NavigationBackToOtpPage) {
            onNavigateBackSelected()
        } else if (option is CartNavigateOption.NavigationToBankScoringPage) {
            onNavigationToBankScoringPage(
                orderId = option.orderId,
                hasFullPaymentSelected = option.hasFullPaymentSelected
            )
        } else if (option is CartNavigateOption.NavigationToSelectDeliveryPage) {
            onNavigationToSelectDeliveryPage(deliveryDetails = option.deliveryDetails)
        } else if (option is CartNavigateOption.NavigationToSelectPaymentTypePage) {
            onNavigationToSelectPaymentTypePage(
                paymentTypes = option.paymentTypes,
                selectedPaymentType = option.selectedPaymentType
            )
        } else if (option is CartNavigateOption.NavigationToTariffDetailsDialog) {
            onNavigateToTariffDetailsDialog(tariffDetails = option.tariffDetails)
        }
    }

    private fun onNavigateBackSelected() {
        navController.popBackStack()
    }

    /**
     * Both the order id and the full-payment flag go to the bank scoring page as arguments.
     */
    private fun onNavigationToBankScoringPage(orderId: Long, hasFullPaymentSelected: Boolean) {
        navController.safeNavigate(
            direction = EshopCartFragmentDirections.actionCartToBankScoringPage(
                orderId = orderId,
                hasFullPaymentSelected = hasFullPaymentSelected
            )
        )
    }

    private fun onNavigateToTariffDetailsDialog(tariffDetails: TariffDetailsUiModel) {
        navController.safeNavigate(
            direction = EshopCartFragmentDirections.actionCartToTariffDetailsPage(
                tariffDetails = tariffDetails
            )
        )
    }

    private fun onNavigationToSelectDeliveryPage(deliveryDetails: DeliveryUiModel) {
        navController.safeNavigate(
            direction = EshopCartFragmentDirections.actionCartToSelectDeliveryOptionPage(
                deliveryDetails = deliveryDetails
            )
        )
    }

    private fun onNavigationToSelectPaymentTypePage(
        paymentTypes: List<PaymentTypeUiModel>,
        selectedPaymentType: PaymentTypeUiModel
    ) {
        // Safe Args array arguments are typed as Array, so the list of payment types is converted
        // with toTypedArray. Both the full list and the currently selected entry travel to the
        // selection page.
        navController.safeNavigate(
            direction = EshopCartFragmentDirections.actionCartToSelectPaymentTypePage(
                selectedPaymentType = selectedPaymentType,
                paymentTypes = paymentTypes.toTypedArray()
            )
        )
    }
}
