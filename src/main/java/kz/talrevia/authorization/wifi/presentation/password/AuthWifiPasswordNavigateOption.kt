/*
 * Lists the navigation requests of the Wi-Fi password page; the single one carries the data that
 * rebuilds the msisdn page.
 */
package kz.talrevia.authorization.wifi.presentation.password

internal sealed class AuthWifiPasswordNavigateOption {
    data class NavigationToAuthWifiMsisdnPage(
        val isUserAuthorized: Boolean,
        val msisdn: String,
        val mbbModel: String
    ) : AuthWifiPasswordNavigateOption()
}
