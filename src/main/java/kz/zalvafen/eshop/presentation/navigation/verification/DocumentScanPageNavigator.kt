/*
 * Routes the document scan screen's options. The back option pops the stack. A finished scan moves
 * to document validation, passing both the scanned document and the order type as action
 * arguments. The order type is carried forward the same way at each later verification step.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import androidx.navigation.NavController
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.verification.document.scan.DocumentScanFragmentDirections
import kz.zalvafen.eshop.presentation.verification.document.scan.DocumentScanNavigateOption
import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO

class DocumentScanPageNavigator(private val navController: NavController) {

    fun navigate(option: DocumentScanNavigateOption) {
        when (option) {
            DocumentScanNavigateOption.NavigateBack -> onNavigateBack()

            is DocumentScanNavigateOption.NavigateToDocumentValidationPage ->
                onNavigateToDocumentValidationPage(option.scannedDocument, option.orderType)
        }
    }

    private fun onNavigateBack() = navController.popBackStack()

    /**
     * Both values go into the generated action in the order its declaration expects, scanned
     * document first.
     */
    private fun onNavigateToDocumentValidationPage(
        scannedDocument: ScannedDocumentDVO,
        orderType: OrderType
    ) {
        DocumentScanFragmentDirections.actionDocumentScanPageToDocumentValidationPage(
            scannedDocument,
            orderType
        ).let(navController::safeNavigate)
    }

}
