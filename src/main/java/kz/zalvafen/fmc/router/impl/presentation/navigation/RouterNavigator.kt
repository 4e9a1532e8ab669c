/*
 * Wraps the navigation Router and RouterExternalNavigator into the moves the add-router screens
 * need. Screens inside this module are reached through generated directions from the MSISDN
 * entering fragment, and each one carries a launcher object holding its arguments. Home, PIN code,
 * recipient and back navigation go through the external navigator or Router.navigateUp instead.
 */
package kz.zalvafen.fmc.router.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.router.api.presentation.navigation.RouterExternalNavigator
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher
import kz.zalvafen.fmc.router.impl.presentation.screen.msisdn.RouterMsisdnEnteringFragmentDirections
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

class RouterNavigator(
    private val router: Router,
    private val externalNavigator: RouterExternalNavigator
) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun navigateToPinCode() {
        externalNavigator.navigateToPinCode()
    }

    /**
     * Tags the launch with the MSISDN screen's key so DefaultRouterAnalytics can label the
     * previous page; the two strings must stay identical.
     */
    fun openWifiKeyEnteringScreen(msisdn: String, mbbModel: String, isRoutingFromDeeplink: Boolean) {
        router.navigate(
            directions = RouterMsisdnEnteringFragmentDirections.toWiFiKeyEnteringScreen(
                WiFiKeyEnteringLauncher(
                    msisdn = msisdn,
                    mbbModel = mbbModel,
                    isRoutingFromDeeplink = isRoutingFromDeeplink,
                    navigationFragmentKey = "NAVIGATION_KEY_ROUTER_ENTRANCE_MSISDN"
                )
            )
        )
    }

    fun openHomeScreen(message: String) {
        externalNavigator.openHomeScreen(message)
    }

    /**
     * Parameter order differs from the external call: name is optional here and moves behind
     * subscriberId when forwarded.
     */
    fun openRecipientScreen(msisdn: String, name: String? = null, subscriberId: String) {
        externalNavigator.openRecipientScreen(msisdn, subscriberId, name)
    }

    /**
     * blockInterval becomes the launcher's countdown in seconds, widened to Long, and
     * sendOtpOnStart is set to false.
     */
    fun openOtpScreen(msisdn: String, message: String, blockInterval: Int, otpBehavior: OtpBehavior) {
        router.navigate(
            RouterMsisdnEnteringFragmentDirections.toOtpScreen(
                launcher = OtpLauncher(
                    msisdn = msisdn,
                    otpBehavior = otpBehavior,
                    message = message,
                    countdownInSeconds = blockInterval.toLong(),
                    sendOtpOnStart = false
                )
            )
        )
    }

    fun openRouterMsisdnEnteringScreen(attachedAccountList: List<String>) {
        router.navigate(
            RouterMsisdnEnteringFragmentDirections.toRouterMsisdnEnteringScreen(
                RouterMsisdnEnteringLauncher(attachedAccountList = attachedAccountList)
            )
        )
    }
}
