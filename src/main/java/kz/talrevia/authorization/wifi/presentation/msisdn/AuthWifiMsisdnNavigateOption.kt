/*
 * Sealed set of navigation outcomes for the MSISDN page: either go to the password page carrying
 * four values, or go back.
 */
package kz.talrevia.authorization.wifi.presentation.msisdn

sealed class AuthWifiMsisdnNavigateOption {
    data class NavigationToAuthWifiPasswordPage(
        val isUserAuthorized: Boolean,
        val msisdn: String,
        val mbbModel: String,
        val isCameByDeeplink: Boolean
    ) : AuthWifiMsisdnNavigateOption()

    object NavigationBackToPreviousPage : AuthWifiMsisdnNavigateOption()
}
