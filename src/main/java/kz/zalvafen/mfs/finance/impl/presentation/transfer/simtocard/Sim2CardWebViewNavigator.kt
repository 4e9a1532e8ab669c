/*
 * Moves from the web view screen to the result or OTP screen through the router, using generated
 * navigation directions, while closing is handed to the wrapped CloseableNavigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * Every CloseableNavigator call, such as closeScreen, goes to the injected instance.
 */
class Sim2CardWebViewNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {

    fun openResultScreen(launcher: ResultLauncher) {
        router.navigate(SimToCardWebViewFragmentDirections.toMfsResultFragment(launcher))
    }

    fun openOtpScreen(launcher: OtpLauncher) {
        router.navigate(SimToCardWebViewFragmentDirections.toOtpFragment(launcher))
    }
}
