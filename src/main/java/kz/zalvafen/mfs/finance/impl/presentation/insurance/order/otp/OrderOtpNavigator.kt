/*
 * Routes the insurance order OTP screen to the common result screen and hands that screen a
 * ResultLauncher. Closing behaviour comes unchanged from the injected CloseableNavigator through
 * Kotlin class delegation.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

internal class OrderOtpNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {

    fun openResultScreen(launcher: ResultLauncher) {
        navController.safeNavigate(MfsNavGraphDirections.toMfsResultFragment(launcher))
    }
}
