/*
 * Implements MfsNavigator on top of one NavController. Each open method builds a
 * MfsNavGraphDirections action and passes it to safeNavigate. Where the destination takes
 * arguments, they are wrapped in a launcher object first. The methods share no state beyond the
 * controller, so they can be called in any order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.mfs

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.navigator.MfsNavigator
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

class DefaultMfsNavigator(
    private val navController: NavController
) : MfsNavigator {

    override fun openPhoneTransferScreen() {
        // A new PhoneTransferLauncher with only its default arguments is created on every call, so
        // nothing from the caller reaches the transfer screen.
        val action = MfsNavGraphDirections.toPhoneTransferFragment(
            PhoneTransferLauncher()
        )
        navController.safeNavigate(action)
    }

    override fun openSimToCardScreen() {
        // The sim-to-card transfer needs no launcher, and its generated direction takes no
        // arguments.
        val action = MfsNavGraphDirections.toSim2CardTransferFragment()
        navController.safeNavigate(action)
    }

    /**
     * serviceCode may be null and is passed into PaymentListLauncher unchanged.
     */
    override fun openPaymentListScreen(
        toolbarTitle: String,
        serviceCode: String?
    ) = navController.safeNavigate(
        MfsNavGraphDirections.toPaymentListFragment(
            PaymentListLauncher(
                serviceCode = serviceCode
            )
        )
    )

    /**
     * fromResultDestinationId is passed unchanged inside RefillBalanceLauncher to the refill
     * screen.
     */
    override fun openRefillBalanceScreen(fromResultDestinationId: Int) {
        navController.safeNavigate(
            MfsNavGraphDirections.toRefillBalanceFragment(
                RefillBalanceLauncher(
                    fromResultDestinationId = fromResultDestinationId
                )
            )
        )
    }

    /**
     * Both arguments are nullable and are forwarded unchanged. The details screen receives
     * whichever of the id and the ready HistoryDetailsUi the caller has, packed into one
     * HistoryDetailsLauncher.
     */
    override fun openHistoryDetailsScreen(
        historyDetailsId: String?,
        historyDetailsUi: HistoryDetailsUi?
    ) {
        navController.safeNavigate(
            MfsNavGraphDirections.toHistoryDetailsFragment(
                HistoryDetailsLauncher(
                    historyDetailsId = historyDetailsId,
                    historyDetails = historyDetailsUi
                )
            )
        )
    }
}
