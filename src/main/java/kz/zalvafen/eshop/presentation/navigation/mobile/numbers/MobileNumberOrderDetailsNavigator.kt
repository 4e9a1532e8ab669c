/*
 * Maps each navigation variant from the order details screen to one router call. navigate is an
 * expression-bodied when that takes the launcher from the variant and forwards it to a private
 * helper. The helper builds a direction from MobileNumbersOrderDetailsFragmentDirections and calls
 * router.navigate, while the back variant calls router.navigateUp. Only the router is held, so
 * there is no shared state and calls need no particular order.
 */
package kz.zalvafen.eshop.presentation.navigation.mobile.numbers

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsFragmentDirections
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsNavigation
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

class MobileNumberOrderDetailsNavigator(
    private val router: Router,
) {
    /**
     * Because navigate is expression-bodied, the when is an expression and must be exhaustive, so
     * a new MobileNumbersOrderDetailsNavigation variant without a branch here stops compilation;
     * every helper returns Unit, so navigate does too.
     */
    fun navigate(navigation: MobileNumbersOrderDetailsNavigation) = when (navigation) {
        // Despite the helper's name, this only goes up one level with navigateUp, and whether that
        // lands on an orders page depends on how this screen was reached.
        MobileNumbersOrderDetailsNavigation.NavigationBack -> onNavigationBackToOrdersPage()
        is MobileNumbersOrderDetailsNavigation.NavigationToEsimSetupPage -> onNavigationToEsimSetupPage(
            navigation.launcher
        )

        is MobileNumbersOrderDetailsNavigation.NavigationToPaymentPage ->
            onNavigationToPaymentPage(navigation.launcher)

        is MobileNumbersOrderDetailsNavigation.NavigationToReceiptWebViewPage ->
            onNavigationToReceiptWebViewPage(navigation.launcher)

        is MobileNumbersOrderDetailsNavigation.NavigationToDocumentVerificationPage ->
            onNavigationToDocumentVerificationPage(navigation.launcher)

        is MobileNumbersOrderDetailsNavigation.NavigationToEsignPage -> onNavigationToEsignPage(
            navigation.launcher
        )

        is MobileNumbersOrderDetailsNavigation.NavigationToSelectPaymentType ->
            onNavigationToSelectPaymentType(navigation.launcher)
    }

    /**
     * A block body keeps the return type Unit whatever navigateUp returns, so this branch matches
     * the others in the expression when.
     */
    private fun onNavigationBackToOrdersPage() {
        router.navigateUp()
    }

    /**
     * Choosing a payment type is a separate destination from the payment process route further
     * down; each takes its own launcher type.
     */
    private fun onNavigationToSelectPaymentType(launcher: SelectPaymentTypeLauncher) {
        val direction =
            MobileNumbersOrderDetailsFragmentDirections.toSelectPaymentTypePage(launcher)
        router.navigate(direction)
    }

    private fun onNavigationToEsimSetupPage(launcher: EsimSetUpPageLauncher) {
        val direction =
            MobileNumbersOrderDetailsFragmentDirections.toEsimSetupPage(launcher)
        router.navigate(direction)
    }

    /**
     * Document verification and e-signing are separate destinations, each reached only through its
     * own variant and launcher.
     */
    private fun onNavigationToDocumentVerificationPage(launcher: DocumentVerificationLauncher) {
        val direction =
            MobileNumbersOrderDetailsFragmentDirections.toDocumentVerification(launcher)
        router.navigate(direction)
    }

    private fun onNavigationToEsignPage(launcher: EsignInitLauncher) {
        val direction =
            MobileNumbersOrderDetailsFragmentDirections.toEsignInitScreen(launcher)
        router.navigate(direction)
    }

    /**
     * The process launcher is handed straight into the direction, so the payment page gets exactly
     * what the caller packed into it.
     */
    private fun onNavigationToPaymentPage(launcher: PaymentProcessLauncher) {
        val direction =
            MobileNumbersOrderDetailsFragmentDirections.actionMnpOrderDetailsPageToPaymentPage(launcher)
        router.navigate(direction)
    }

    /**
     * The receipt uses the generic InfoWebViewLauncher and toWebViewPage, so what the web view
     * shows comes entirely from the launcher.
     */
    private fun onNavigationToReceiptWebViewPage(launcher: InfoWebViewLauncher) {
        val direction =
            MobileNumbersOrderDetailsFragmentDirections.toWebViewPage(launcher)
        router.navigate(direction)
    }
}
