/*
 * Carries out the order fee screen's navigation. Closing comes from the delegated
 * CloseableNavigator. Links open in an external browser through the NavController's context, and
 * the OTP step is reached through the generated direction carrying its launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.openInBrowser
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp.OrderOtpLauncher

class OrderFeeNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {

    fun openLink(link: String) {
        navController.context.openInBrowser(link)
    }

    fun openOrderOtpScreen(launcher: OrderOtpLauncher) {
        navController.safeNavigate(
            OrderFeeFragmentDirections.toOrderOtpFragment(launcher),
        )
    }
}
