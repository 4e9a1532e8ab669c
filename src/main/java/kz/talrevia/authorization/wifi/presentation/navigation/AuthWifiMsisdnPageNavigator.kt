/*
 * Turns navigation options from the Wi-Fi msisdn page into NavController calls. The back option
 * pops the stack. The password option passes its four fields to the generated action that leads to
 * the password page. The navigator keeps no state beyond the NavController it is given.
 */
package kz.talrevia.authorization.wifi.presentation.navigation

import androidx.navigation.NavController
import kz.talrevia.authorization.wifi.presentation.msisdn.AuthWifiMsisdnNavigateOption
import kz.talrevia.authorization.wifi.presentation.msisdn.AuthWifiMsisdnPageFragmentDirections

internal class AuthWifiMsisdnPageNavigator(
    private val navController: NavController
) {
    fun navigate(option: AuthWifiMsisdnNavigateOption) {
        when (option) {
            AuthWifiMsisdnNavigateOption.NavigationBackToPreviousPage -> onBackToPreviousPage()
            is AuthWifiMsisdnNavigateOption.NavigationToAuthWifiPasswordPage -> onNavigateToAuthWifiPasswordPage(
                option.isUserAuthorized,
                option.msisdn,
                option.mbbModel,
                option.isCameByDeeplink
            )
        }
    }

    private fun onBackToPreviousPage() {
        // Pops only the top destination. The Boolean returned, which is false when nothing could
        // be popped, is ignored.
        navController.popBackStack()
    }

    private fun onNavigateToAuthWifiPasswordPage(
        isUserAuthorized: Boolean,
        msisdn: String,
        mbbModel: String,
        isComeByDeeplink: Boolean
    ) {
        // The arguments are passed by position, in a different order from this method's
        // parameters. The two Booleans could be swapped without a compile error, so check this
        // order against the generated action.
        navController.navigate(
            directions = AuthWifiMsisdnPageFragmentDirections.actionAuthWifiMsisdnPageFragmentToAuthWifiPasswordPageFragment(
                    isComeByDeeplink, msisdn, mbbModel,  isUserAuthorized
            )
        )
    }
}
