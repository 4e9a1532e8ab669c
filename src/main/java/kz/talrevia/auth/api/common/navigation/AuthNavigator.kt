/*
 * Starts the OTP flow from an AuthOtpLauncher that holds all its inputs.
 */
package kz.talrevia.auth.api.common.navigation

import kz.talrevia.auth.api.otp.presentation.AuthOtpLauncher

interface AuthNavigator {

    fun navigateToOtp(launcher: AuthOtpLauncher)
}
