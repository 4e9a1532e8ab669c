/*
 * Turns each cart-screen navigation option into a move on the navigation graph. The launcher
 * carried by an option becomes the argument of the generated direction from the cart fragment. The
 * screen decides where to go, and this class only decides how to get there. Six of the seven
 * options go through the router. Only the move to the porting main page goes through the shop
 * navigator.
 */
package kz.zalvafen.mnp.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.mnp.impl.presentation.screen.cart.MnpCartFragmentDirections
import kz.zalvafen.mnp.impl.presentation.screen.cart.MnpCartNavigateOption
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher

class MnpCartPageNavigator(
    private val router: Router,
    private val eshopNavigator: EshopNavigator,
) {

    /**
     * Each option is handled by its own private method. A new option needs a branch here and a
     * matching direction in the cart fragment's graph.
     */
    fun navigate(navigateOption: MnpCartNavigateOption) {
        when (navigateOption) {
            is MnpCartNavigateOption.NavigationBack -> onNavigationBack()
            is MnpCartNavigateOption.NavigationToSelectDeliveryPage -> onNavigationToSelectDeliveryPage(navigateOption.launcher)
            is MnpCartNavigateOption.NavigationToSelectSimTypePage -> onNavigationToSelectSimTypePage(navigateOption.launcher)
            is MnpCartNavigateOption.NavigationToSelectTariffDialog -> onNavigationToSelectTariffDialog(navigateOption.launcher)
            is MnpCartNavigateOption.NavigationToDocumentVerificationPage -> onNavigationToDocumentVerificationPage(navigateOption.launcher)
            is MnpCartNavigateOption.NavigationToOtpPage -> onNavigationToOtpPage(navigateOption.launcher)
            is MnpCartNavigateOption.NavigationToMnpMainPage -> onNavigationToMnpMainPage()
        }
    }

    /**
     * Pops the cart screen off the back stack rather than navigating up.
     */
    private fun onNavigationBack() {
        router.popBackStack()
    }

    private fun onNavigationToSelectDeliveryPage(launcher: SelectDeliveryOptionLauncher) {
        // The launcher is passed as the direction's argument, so the delivery screen receives the
        // cart's configuration on arrival.
        val action = MnpCartFragmentDirections.actionMnpCartToSelectDeliveryOption(launcher)
        router.navigate(action)
    }

    private fun onNavigationToOtpPage(launcher: OtpLauncher) {
        // The OTP screen gets its launcher the same way as the other destinations. Its result
        // handling is done by the porting OTP navigator.
        val otpPageDirections = MnpCartFragmentDirections.toOtpFragment(launcher)
        router.navigate(otpPageDirections)
    }

    private fun onNavigationToSelectSimTypePage(launcher: SelectSimTypeLauncher) {
        val secondStepDirections = MnpCartFragmentDirections.actionMnpCartToSelectSimTypePage(launcher)
        router.navigate(secondStepDirections)
    }

    private fun onNavigationToSelectTariffDialog(launcher: SelectTariffPageLauncher) {
        val direction = MnpCartFragmentDirections.actionMnpCartToSelectTariffDialog(launcher)
        router.navigate(direction)
    }

    private fun onNavigationToDocumentVerificationPage(launcher: DocumentVerificationLauncher) {
        // Builds the direction and navigates to it in one call, with the same launcher-as-argument
        // rule.
        router.navigate(MnpCartFragmentDirections.toDocumentVerification(launcher))
    }

    /**
     * Leaves the cart's graph through the shop navigator, so nothing here pops the back stack
     * first.
     */
    private fun onNavigationToMnpMainPage() {
        eshopNavigator.openMnpMainPageScreen()
    }
}
