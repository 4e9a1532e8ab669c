/*
 * Translates each MnpCartNavigateOption from the MNP cart screen into a NavController operation.
 * The back option pops the back stack. Every other option builds a generated
 * MnpCartFragmentDirections action that carries the option's payload and hands it to safeNavigate.
 * The class holds only the injected NavController, so it keeps no state between calls, and each
 * call acts on whatever destination the controller currently shows.
 */
package kz.zalvafen.eshop.presentation.navigation.mnp

import androidx.navigation.NavController
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.mnp.cart.MnpCartFragmentDirections
import kz.zalvafen.eshop.presentation.mnp.cart.MnpCartNavigateOption
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType

class MnpCartPageNavigator(private val navController: NavController) {

    /**
     * The when is exhaustive over the option type, so a new option needs a new branch here. The
     * is-checks smart-cast the option so its payload property can be read without a cast.
     */
    fun navigate(navigateOption: MnpCartNavigateOption) {
        when (navigateOption) {
            MnpCartNavigateOption.NavigationBack -> onNavigationBack()

            is MnpCartNavigateOption.NavigationToSelectDeliveryPage ->
                onNavigationToSelectDeliveryPage(navigateOption.deliveryDetails)

            is MnpCartNavigateOption.NavigationToSelectSimTypePage ->
                onNavigationToSelectSimTypePage(navigateOption.selectedSimType)

            is MnpCartNavigateOption.NavigationToSelectTariffDialog ->
                onNavigationToSelectTariffDialog(navigateOption.selectedTariff)

            is MnpCartNavigateOption.NavigationToDocumentVerificationInfoPage ->
                onNavigationToDocumentVerificationInfoPage(navigateOption.orderType)
        }
    }

    /**
     * Returns popBackStack's Boolean, which navigate ignores. A pop with nothing to pop therefore
     * goes unreported here.
     */
    private fun onNavigationBack() = navController.popBackStack()

    /**
     * The delivery details become the action argument, so the destination starts from the cart's
     * current delivery state.
     */
    private fun onNavigationToSelectDeliveryPage(deliveryDetails: DeliveryUiModel) {
        MnpCartFragmentDirections.actionMnpCartToSelectDeliveryOption(
            deliveryDetails
        ).let(navController::safeNavigate)
    }

    /**
     * The currently selected SIM type is passed on, so the picker opens with that choice as its
     * input.
     */
    private fun onNavigationToSelectSimTypePage(selectedSimType: SimType) {
        MnpCartFragmentDirections.actionMnpCartToSelectSimTypePage(
            selectedSimType
        ).let(navController::safeNavigate)
    }

    /**
     * The current tariff goes in as the argument, giving the dialog the cart's present tariff to
     * start from.
     */
    private fun onNavigationToSelectTariffDialog(selectedTariff: TariffUiModel) {
        MnpCartFragmentDirections.actionMnpCartToSelectTariffDialog(
            selectedTariff
        ).let(navController::safeNavigate)
    }

    /**
     * The order type is forwarded so the verification flow knows which kind of order it serves.
     */
    private fun onNavigationToDocumentVerificationInfoPage(orderType: OrderType) {
        MnpCartFragmentDirections.actionMnpCartToDocumentVerificationInfoPage(
            orderType
        ).let(navController::safeNavigate)
    }

}
