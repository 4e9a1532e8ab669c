/*
 * Turns order-screen effects into navigation. Screen transitions go through the Router's generated
 * directions, while the browser opens as a separate activity. Closing behaviour comes from the
 * injected CloseableNavigator rather than from code here.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.location.CarLocationLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * Kotlin interface delegation forwards every CloseableNavigator member to closeableNavigator, so
 * this class only adds the three screen-specific routes.
 */
class CarOrderNavigator(private val router: Router, private val closeableNavigator: CloseableNavigator) : CloseableNavigator by closeableNavigator {
    fun openCarLocationScreen(launcher: CarLocationLauncher) {
        // Uses the generated action from the order fragment's graph, so it works only while that
        // fragment is the current destination.
        router.navigate(CarOrderFragmentDirections.toCarLocationFragment(launcher))
    }

    fun openOtpScreen(launcher: OtpLauncher) {
        router.navigate(CarOrderFragmentDirections.toOtpFragment(launcher))
    }

    fun openBrowser(url: String) {
        // Leaves the navigation graph and starts an external activity, so nothing is added to the
        // back stack.
        router.startActivity(intent = getExternalBrowserIntent(url = url))
    }
}
