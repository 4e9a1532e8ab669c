/*
 * Implements the OTP behaviour navigator for email changes, where back steps up one level.
 */
package kz.talrevia.settings.impl.presentation.navigation.email.changing

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator

class EmailOtpNavigator(
    private val router: Router
) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    override fun navigateToNextScreen(result: VerifyOtpResult) {
        (result.result as? Int)?.let {
            router.popBackStack(it, false)
        }
    }
}
