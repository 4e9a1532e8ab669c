/*
 * Navigation callbacks an OTP behavior uses: move forward with the verification result, or go
 * back.
 */
package kz.zalvafen.otp.api.presentation.navigation

import kz.zalvafen.otp.api.domain.model.VerifyOtpResult

interface OtpBehaviorNavigator {

    fun navigateToNextScreen(
        result: VerifyOtpResult
    )

    fun navigateBack()
}
