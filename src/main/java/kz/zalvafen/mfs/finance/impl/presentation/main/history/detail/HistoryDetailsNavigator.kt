/*
 * Sends the history details screen to the payment or phone transfer screens, and forwards closing
 * behaviour to the injected CloseableNavigator through delegation. Each open method builds a
 * generated navigation action holding its launcher and passes it to safeNavigate on the shared
 * NavController.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher

internal class HistoryDetailsNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator
) : CloseableNavigator by closeableNavigator {

    fun openPaymentScreen(launcher: PaymentLauncher) {
        val action = HistoryDetailsFragmentDirections.toPaymentFragment(launcher)
        navController.safeNavigate(action)
    }

    fun openPhoneTransferScreen(launcher: PhoneTransferLauncher) {
        val action = HistoryDetailsFragmentDirections.toPhoneTransferFragment(launcher)
        navController.safeNavigate(action)
    }

}
