/*
 * Turns navigation options from the password page into NavController calls; the only option
 * reopens the Wi-Fi auth graph with the msisdn page's data in a bundle.
 */
package kz.talrevia.authorization.wifi.presentation.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import kz.talrevia.authorization.R
import kz.talrevia.authorization.wifi.presentation.password.AuthWifiPasswordNavigateOption

internal class AuthWifiPasswordPageNavigator(private val navController: NavController) {
    fun navigate(option: AuthWifiPasswordNavigateOption) {
        when (option) {
            is AuthWifiPasswordNavigateOption.NavigationToAuthWifiMsisdnPage -> onNavigateToAuthWifiMsisdnPage(
                option.isUserAuthorized,
                option.msisdn,
                option.mbbModel
            )
        }
    }

    private fun onNavigateToAuthWifiMsisdnPage(
        isUserAuthorized: Boolean,
        msisdn: String,
        mbbModel: String
    ) {
        // The keys are literal strings and must match the argument names the graph declares.
        // Inclusive popUpTo removes the existing msisdn page, and everything above it, before the
        // graph opens again.
        navController.navigate(
            R.id.navigation_graph_wifi_auth,
            bundleOf(
                "IS_USER_AUTHORIZED" to isUserAuthorized,
                "WIFI_ROUTER_MSISDN_NUMBER" to msisdn,
                "mbbModel" to mbbModel
            ),
            NavOptions.Builder().setPopUpTo(R.id.authWifiMsisdnPageFragment, true).build()
        )
    }
}
