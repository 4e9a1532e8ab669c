/*
 * Maps login-screen actions to navigation destinations and hands each generated direction to the
 * Router. Where a screen needs arguments, it first wraps the caller's values in that screen's
 * launcher object. Browser and password-entry moves use the login graph's global directions, so
 * they work from any destination in that graph. The other moves use actions defined on
 * LoginFragment, so they resolve only while that fragment is the current destination. The
 * navigator keeps no state of its own; only openOffice reads the environment.
 */
package kz.talrevia.auth.impl.presentation.navigation

import kz.talrevia.auth.impl.LoginNavGraphDirections
import kz.talrevia.auth.impl.presentation.screen.login.LoginFragmentDirections
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.zalvafen.auth.api.presentation.screen.enter.password.EnterPasswordLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

class LoginNavigator(
    private val router: Router,
    private val environmentManager: EnvironmentManager,
) {

    /**
     * Opens the given url with the given title inside the in-app browser.
     */
    fun openBrowser(
        title: String,
        url: String,
    ) {
        BrowserLauncher(title, url).let {
            router.navigate(LoginNavGraphDirections.toBrowserFragment(it))
        }
    }

    fun openPasswordScreen(
        phoneNumber: String,
        deepLinkValue: String,
    ) {
        router.navigate(
            LoginNavGraphDirections.toPasswordEnterFragment(
                launcher = EnterPasswordLauncher(
                    phoneNumber = phoneNumber,
                    deepLinkValue = deepLinkValue,
                ),
            )
        )
    }

    fun openOtpScreen(launcher: OtpLauncher) {
        router.navigate(LoginFragmentDirections.toOtp(launcher))
    }

    fun openSettings() {
        router.navigate(LoginFragmentDirections.toSettings())
    }

    fun openTariffs() {
        router.navigate(LoginFragmentDirections.toTariffList(TariffListLauncher()))
    }

    /**
     * The office-map URL is built at call time from the current environment, so an environment
     * switch applies on the next call. "new/map" is appended with no separator, so the base URL
     * must already end with a slash; for example ".../" becomes ".../new/map".
     */
    fun openOffice(
        title: String,
    ) {
        val url = environmentManager.getCurrentEnvironment().appBaseUrl + "new/map"
        router.navigate(LoginNavGraphDirections.toBrowserFragment(BrowserLauncher(title, url)))
    }

    fun openHelpScreen() {
        router.navigate(LoginFragmentDirections.toHelpScreen())
    }

    /**
     * Passes the three caller values unchanged and adds the fixed navigation key
     * "NAVIGATION_KEY_LOGIN".
     */
    fun openWifi(
        msisdn: String,
        mbbModel: String,
        isRoutingFromDeeplink: Boolean,
    ) {
        router.navigate(
            LoginFragmentDirections.toWiFiKeyEnteringScreen(
                WiFiKeyEnteringLauncher(
                    msisdn = msisdn,
                    mbbModel = mbbModel,
                    isRoutingFromDeeplink = isRoutingFromDeeplink,
                    navigationFragmentKey = "NAVIGATION_KEY_LOGIN",
                )
            )
        )
    }

    fun openHomeInternet() {
        router.navigate(LoginFragmentDirections.toHomeInternetScreen())
    }

    fun openEshopNumbers() {
        router.navigate(LoginFragmentDirections.toEshopNumbers())
    }

    fun openEshopDevices() {
        router.navigate(LoginFragmentDirections.toEshopDevices())
    }

}
