/*
 * Offers one public method per destination reachable from the mobile number sales cart, instead of
 * a single dispatcher over a set of options. Each method takes the launcher for its target, builds
 * a direction from MobileNumberSalesCartFragmentDirections and hands it to router.navigate, while
 * onNavigateBack calls router.navigateUp. Callers choose the method directly, and the class keeps
 * no state besides the router.
 */
package kz.zalvafen.eshop.presentation.navigation.mobile.numbers

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart.MobileNumberSalesCartFragmentDirections
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher

class MobileNumberSalesCartNavigator(
    private val router: Router,
) {
    fun onNavigateBack() {
        router.navigateUp()
    }

    /**
     * This uses the same DocumentVerificationLauncher type as the order details navigator, but the
     * direction comes from the cart's own directions, so it starts from the cart destination.
     */
    fun onDocumentVerificationPage(launcher: DocumentVerificationLauncher) {
        val direction = MobileNumberSalesCartFragmentDirections.toDocumentVerification(launcher)
        router.navigate(direction)
    }

    fun openSelectDelivery(launcher: SelectDeliveryOptionLauncher) {
        val direction =
            MobileNumberSalesCartFragmentDirections.actionMobileNumberSalesCartToDeliveryPage(
                launcher
            )
        router.navigate(direction)
    }

    fun openSelectSimType(launcher: SelectSimTypeLauncher) {
        val direction =
            MobileNumberSalesCartFragmentDirections.actionMobileNumberSalesCartToSelectSimTypePage(
                launcher
            )
        router.navigate(direction)
    }

    fun onSelectTariff(launcher: SelectTariffPageLauncher) {
        val direction = MobileNumberSalesCartFragmentDirections.actionMobileNumberSalesCartToSelectTariffPage(launcher)
        router.navigate(direction)
    }

    /**
     * The confidentiality agreement opens through the general PDF viewer direction, and the
     * launcher decides which document appears.
     */
    fun openConfidentialityAgreement(launcher: PdfViewerLauncher) {
        val direction =
            MobileNumberSalesCartFragmentDirections.toPdfViewerPage(launcher)
        router.navigate(direction)
    }

    /**
     * This shares the SelectPaymentTypeLauncher type with the order details flow, but it is
     * reached from the cart's own directions.
     */
    fun openSelectPayment(launcher: SelectPaymentTypeLauncher) {
        val direction =
            MobileNumberSalesCartFragmentDirections.toSelectPaymentTypePage(launcher)
        router.navigate(direction)
    }
}
