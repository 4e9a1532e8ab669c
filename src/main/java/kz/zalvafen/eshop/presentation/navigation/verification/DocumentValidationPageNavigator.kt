/*
 * Routes the document validation screen's options. The back option pops the stack, and a validated
 * document leads to the face verification info page. Only the order type travels on; the scanned
 * document is not passed as an argument past this step.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import androidx.navigation.NavController
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.verification.document.validation.DocumentValidationFragmentDirections
import kz.zalvafen.eshop.presentation.verification.document.validation.DocumentValidationPageNavigateOption

class DocumentValidationPageNavigator(private val navController: NavController) {

    fun navigate(option: DocumentValidationPageNavigateOption) {
        when (option) {
            DocumentValidationPageNavigateOption.NavigateBack -> onNavigateBack()

            is DocumentValidationPageNavigateOption.NavigateToFaceVerificationInfoPage ->
                onNavigateToFaceVerificationInfoPage(option.orderType)
        }
    }

    private fun onNavigateBack() = navController.popBackStack()

    /**
     * The order type is the sole argument, so the face verification steps still know which order
     * the identity check belongs to.
     */
    private fun onNavigateToFaceVerificationInfoPage(orderType: OrderType) {
        DocumentValidationFragmentDirections.actionDocumentValidationPageToFaceVerificationInfoPage(
            orderType
        ).let(navController::safeNavigate)
    }

}
