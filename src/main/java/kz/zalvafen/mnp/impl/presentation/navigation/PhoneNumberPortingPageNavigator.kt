/*
 * Maps the porting screen's three navigation options to router calls. It can go back, open the
 * cart with its launcher, or open the PDF viewer for the confidentiality agreement.
 */
package kz.zalvafen.mnp.impl.presentation.navigation

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mnp.impl.presentation.screen.cart.MnpCartLauncher
import kz.zalvafen.mnp.impl.presentation.screen.porting.PhoneNumberPortingFragmentDirections
import kz.zalvafen.mnp.impl.presentation.screen.porting.PhoneNumberPortingPageNavigateOption

class PhoneNumberPortingPageNavigator(
    private val router: Router
) {

    /**
     * Every branch goes through the router. Adding an option needs a matching direction from the
     * porting fragment.
     */
    fun navigate(navigateOption: PhoneNumberPortingPageNavigateOption) {
        when (navigateOption) {
            is PhoneNumberPortingPageNavigateOption.NavigateBack -> onNavigateBack()
            is PhoneNumberPortingPageNavigateOption.NavigateToMnpCartPage -> onNavigateToCartPage(navigateOption.launcher)
            is PhoneNumberPortingPageNavigateOption.NavigateToConfidentialityAgreement ->
                onNavigationToConfidentialityAgreement(navigateOption.launcher)
        }
    }

    private fun onNavigateBack() {
        router.popBackStack()
    }

    /**
     * The cart launcher built on the porting screen becomes the cart screen's navigation argument.
     */
    private fun onNavigateToCartPage(launcher: MnpCartLauncher) {
        val mnpToCartDirections = PhoneNumberPortingFragmentDirections.actionPhoneNumberPortingToMnpCart(launcher)
        router.navigate(mnpToCartDirections)
    }

    /**
     * The agreement opens in the shared PDF viewer, and the launcher says which document to show.
     */
    private fun onNavigationToConfidentialityAgreement(
        launcher: PdfViewerLauncher
    ) {
        router.navigate(
            PhoneNumberPortingFragmentDirections.toPdfViewerPage(launcher)
        )
    }
}
