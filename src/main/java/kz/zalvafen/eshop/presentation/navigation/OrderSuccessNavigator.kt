/*
 * Leads out of the order success screen to the main page, a receipt web view or a PDF viewer
 * through OrderSuccessFragmentDirections actions.
 */
package kz.zalvafen.eshop.presentation.navigation

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessFragmentDirections

class OrderSuccessNavigator(private val router: Router) {

    fun openMainPage() {
        // Uses the generated success-to-main action and passes no arguments.
        router.navigate(OrderSuccessFragmentDirections.actionOrderSuccessPageToMainPage())
    }

    fun openReceiptWebView(launcher: InfoWebViewLauncher) {
        router.navigate(OrderSuccessFragmentDirections.toWebViewPage(launcher))
    }

    fun openPdfViewer(launcher: PdfViewerLauncher) {
        router.navigate(OrderSuccessFragmentDirections.toPdfViewerPage(launcher))
    }
}
