/*
 * Routes the document verification info screen's options. The back option does not pop the stack;
 * it navigates forward with an action to the MNP main page. The scan option passes the chosen
 * document type and the order type to the document scan page.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import androidx.navigation.NavController
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.verification.document.info.DocumentVerificationInfoFragmentDirections
import kz.zalvafen.eshop.presentation.verification.document.info.DocumentVerificationInfoNavigateOption
import kz.galritro.veridoc.sdk.model.DocumentType

class DocumentVerificationInfoPageNavigator(private val navController: NavController) {

    fun navigate(option: DocumentVerificationInfoNavigateOption) {
        when (option) {
            DocumentVerificationInfoNavigateOption.NavigateBackToMainPage ->
                onNavigateBackToMainPage()

            is DocumentVerificationInfoNavigateOption.NavigateToDocumentScanPage ->
                onNavigateToDocumentScanPage(option.documentType, option.orderType)
        }
    }

    /**
     * This is a forward action rather than popBackStack. Where the user lands depends on how that
     * action is declared in the graph, not on what sits below this page.
     */
    private fun onNavigateBackToMainPage() {
        DocumentVerificationInfoFragmentDirections.actionDocumentVerificationInfoPageToMnpMainPage()
            .let(navController::safeNavigate)
    }

    /**
     * The document type is sent as its name string rather than as the object. The scan screen must
     * therefore resolve that text back into a document type.
     */
    private fun onNavigateToDocumentScanPage(documentType: DocumentType, orderType: OrderType) {
        DocumentVerificationInfoFragmentDirections.actionDocumentVerificationInfoPageToDocumentScanPage(
            documentType.name,
            orderType,
        ).let(navController::safeNavigate)
    }

}
