/*
 * Handles how the OTP screen leaves the contact phone flow. Success pops one screen, then posts a
 * ContactPhoneStateMessageResult keyed by the full class name of VerifyOtpResult. A null message
 * becomes an empty string.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.contact.phone.api.presentation.navigation.ContactPhoneStateMessageResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator

class ContactPhoneOtpNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    override fun navigateToNextScreen(result: VerifyOtpResult) {
        // Here the pop happens before the result is sent. The listener must register under the
        // exact string VerifyOtpResult::class.java.name.
        router.navigateUp()
        navigationResultManager.sendResult(
            ContactPhoneStateMessageResult(result.message.orEmpty()),
            VerifyOtpResult::class.java.name,
        )
    }
}
