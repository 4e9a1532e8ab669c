/*
 * Exits from the OTP flow: PIN, password entry or creation, or going back.
 */
package kz.talrevia.auth.api.common.navigation

interface AuthExternalCoordinator {
    fun navigateToPinCode()
    fun navigateToEnterPassword(phoneNumber: String)
    fun navigateToCreatePassword(phoneNumber: String, otpId: String)
    fun navigateBackFromOtpPage()
}
