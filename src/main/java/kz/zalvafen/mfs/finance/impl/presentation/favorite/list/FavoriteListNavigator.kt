/*
 * Turns favorite-list navigation requests into NavController moves. Each open method builds the
 * matching FavoriteListFragmentDirections action from its argument and passes it to safeNavigate.
 * Closing is delegated entirely to the supplied CloseableNavigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.api.presentation.model.transfer.phone.TransferDetailsUi
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.finance.impl.presentation.favorite.operations.FavoriteOperationsLauncher

class FavoriteListNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {

    /**
     * Both launcher-based methods pass the launcher through unchanged as the navigation argument.
     */
    fun openFavoriteOperationsScreen(launcher: FavoriteOperationsLauncher) {
        val direction = FavoriteListFragmentDirections.toFavoriteOperationsFragment(
            launcher,
        )
        navController.safeNavigate(direction)
    }

    fun openPaymentScreen(launcher: PaymentLauncher) {
        val direction = FavoriteListFragmentDirections.toPaymentFragment(
            launcher,
        )
        navController.safeNavigate(direction)
    }

    /**
     * Unlike the other two methods, this one receives bare transfer details and wraps them in a
     * PhoneTransferLauncher before building the direction.
     */
    fun openPhoneTransferScreen(transferDetails: TransferDetailsUi) {
        val phoneTransferLauncher = PhoneTransferLauncher(transferDetails)
        val direction = FavoriteListFragmentDirections.toPhoneTransferFragment(
            phoneTransferLauncher,
        )
        navController.safeNavigate(direction)
    }
}
