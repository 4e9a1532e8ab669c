/*
 * Routes the face scan screen's options. The back option pops the stack. The scan outcome then
 * selects the success page, the failure page, or a return to document verification info. Each
 * forward branch carries the order type as its only argument. The success and failure actions are
 * declared on the face scan destination. The document verification info action is declared on the
 * user verification failure destination.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import androidx.navigation.NavController
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.verification.face.scan.FaceScanFragmentDirections
import kz.zalvafen.eshop.presentation.verification.face.scan.FaceScanNavigateOption
import kz.zalvafen.eshop.presentation.verification.failure.UserVerificationFailureFragmentDirections

class FaceScanPageNavigator(private val navController: NavController) {

    /**
     * Success and failure take the same argument, so the caller decides the branch and this class
     * only forwards orderType.
     */
    fun navigate(option: FaceScanNavigateOption) {
        when (option) {
            FaceScanNavigateOption.NavigateBack -> onNavigateBack()

            is FaceScanNavigateOption.NavigateToUserVerificationSuccessPage ->
                onNavigateToUserVerificationSuccessPage(option.orderType)

            is FaceScanNavigateOption.NavigateToUserVerificationFailurePage ->
                onNavigateToUserVerificationFailurePage(option.orderType)

            is FaceScanNavigateOption.NavigateToDocumentVerificationInfoPage ->
                onNavigateToDocumentVerificationInfoPage(option.orderType)
        }
    }

    /**
     * The Boolean from popBackStack is returned but ignored by navigate.
     */
    private fun onNavigateBack() = navController.popBackStack()

    private fun onNavigateToUserVerificationSuccessPage(orderType: OrderType) {
        FaceScanFragmentDirections.actionFaceScanPageToUserIdentificationSuccessPage(orderType)
            .let(navController::safeNavigate)
    }

    private fun onNavigateToUserVerificationFailurePage(orderType: OrderType) {
        FaceScanFragmentDirections.actionFaceScanPageToUserVerificationFailurePage(orderType)
            .let(navController::safeNavigate)
    }

    /**
     * This action comes from the failure page's Directions class. Navigation resolves actions from
     * the current destination, so this option fits once the failure page is showing.
     */
    private fun onNavigateToDocumentVerificationInfoPage(orderType: OrderType) {
        UserVerificationFailureFragmentDirections.actionUserVerificationFailurePageToDocumentVerificationInfoPage(
            orderType
        ).let(navController::safeNavigate)
    }

}
