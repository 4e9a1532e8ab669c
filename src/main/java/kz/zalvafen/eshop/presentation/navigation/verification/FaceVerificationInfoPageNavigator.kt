/*
 * Routes the face verification info screen's options. The back option pops the stack, and
 * continuing opens the face scan page with the order type as the action argument. The forward call
 * uses also instead of let, but the method discards the result either way, so the effect matches
 * the sibling navigators.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import androidx.navigation.NavController
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.verification.face.info.FaceVerificationInfoFragmentDirections
import kz.zalvafen.eshop.presentation.verification.face.info.FaceVerificationInfoNavigateOption

class FaceVerificationInfoPageNavigator(private val navController: NavController) {

    fun navigate(option: FaceVerificationInfoNavigateOption) {
        when (option) {
            FaceVerificationInfoNavigateOption.NavigateBack -> onNavigateBack()
            is FaceVerificationInfoNavigateOption.NavigateToFaceScanPage -> onNavigateToFaceScanPage(
                option.orderType
            )
        }
    }

    private fun onNavigateBack() = navController.popBackStack()

    private fun onNavigateToFaceScanPage(orderType: OrderType) {
        FaceVerificationInfoFragmentDirections
            .actionFaceVerificationInfoPageToFaceScanPage(orderType)
            .also(navController::safeNavigate)
    }
}
