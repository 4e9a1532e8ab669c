/*
 * Opens the screens reachable from order details: payment process, payment type selection, receipt
 * web view, PDF viewer and the four scoring steps. Each method calls a generated
 * OrderDetailsFragmentDirections action and passes its launcher as the navigation argument.
 * navigateBack navigates up instead. Init, payment and status take a ScoringLauncher.
 */
package kz.zalvafen.eshop.presentation.navigation

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.order.details.OrderDetailsFragmentDirections
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher

internal class OrderDetailsPageNavigator(private val router: Router) {

    fun navigateBack() {
        // Navigates up rather than popping, so it follows the graph's parent.
        router.navigateUp()
    }

    /**
     * The launcher becomes the payment screen's navigation argument without being changed.
     */
    fun openPaymentProcess(launcher: PaymentProcessLauncher) {
        router.navigate(OrderDetailsFragmentDirections.toPaymentProcessPage(launcher))
    }

    fun openSelectPaymentType(launcher: SelectPaymentTypeLauncher) {
        router.navigate(OrderDetailsFragmentDirections.toSelectPaymentTypePage(launcher))
    }

    /**
     * Receipts open in the module's shared info web view.
     */
    fun openReceiptWebView(launcher: InfoWebViewLauncher) {
        router.navigate(OrderDetailsFragmentDirections.toWebViewPage(launcher))
    }

    fun openPdfViewer(launcher: PdfViewerLauncher) {
        router.navigate(OrderDetailsFragmentDirections.toPdfViewerPage(launcher))
    }

    /**
     * Переход на экран для инициализации скоринга.
     */
    fun navigateToScoringInit(launcher: ScoringLauncher) {
        router.navigate(OrderDetailsFragmentDirections.toScoringInitPage(launcher))
    }

    /**
     * Переход на экран для оплаты скоринга.
     */
    fun navigateToScoringPayment(launcher: ScoringLauncher) {
        router.navigate(OrderDetailsFragmentDirections.toScoringPaymentPage(launcher))
    }

    /**
     * Переход на экран для подписания скоринга.
     */
    fun navigateToScoringSigning(launcher: DeviceEsignLauncher) {
        // Signing is the only scoring step that takes a DeviceEsignLauncher instead of a
        // ScoringLauncher.
        router.navigate(OrderDetailsFragmentDirections.toScoringSigningPage(launcher))
    }

    /**
     * Переход на экран для отображения статуса скоринга.
     */
    fun navigateToScoringStatus(launcher: ScoringLauncher) {
        router.navigate(OrderDetailsFragmentDirections.toScoringStatusPage(launcher))
    }
}
