/*
 * Implements the auth module's AuthExternalCoordinator by turning each callback into a navigation
 * on the supplied NavController, putting the arguments in a Bundle under fixed string keys. The
 * receiving fragments must read the same keys.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.belrevo.pinview.PinCustomView
import kz.talrevia.auth.api.common.navigation.AuthExternalCoordinator
import kz.evtedor.talrevia.R

class DefaultAuthExternalCoordinator(
    private val navController: NavController,
) : AuthExternalCoordinator {

    /**
     * The PIN screen is always opened in CREATE state, so this path sets up a new PIN rather than
     * checking an existing one.
     */
    override fun navigateToPinCode() {
        navController.navigate(
            R.id.pinCodeFragment,
            bundleOf("ARG_TYPE_PIN" to PinCustomView.PinState.CREATE),
        )
    }

    override fun navigateToEnterPassword(phoneNumber: String) {
        navController.navigate(
            R.id.enterPasswordFragment,
            bundleOf("ARG_PHONE_NUMBER" to phoneNumber),
        )
    }

    override fun navigateToCreatePassword(
        phoneNumber: String,
        otpId: String,
    ) {
        navController.navigate(
            R.id.newPasswordFragment,
            bundleOf(
                "ARG_PHONE_NUMBER" to phoneNumber,
                "ARG_OTP_ID" to otpId,
            ),
        )
    }

    /**
     * Pops only the top destination, returning to whatever screen sits below the OTP page on the
     * back stack.
     */
    override fun navigateBackFromOtpPage() {
        navController.popBackStack()
    }
}
