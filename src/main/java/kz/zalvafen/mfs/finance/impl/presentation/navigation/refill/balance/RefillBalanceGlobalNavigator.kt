/*
 * Gives callers outside the refill balance screens three entry points on the Router: starting the
 * flow with a launcher, closing it, and opening a URL in an external browser.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.finance.impl.MfsRefillBalanceNavGraphDirections
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

internal class RefillBalanceGlobalNavigator(
    private val router: Router,
) {

    fun openRefillBalance(launcher: RefillBalanceLauncher) {
        val action = MfsRefillBalanceNavGraphDirections.toMfsRefillBalanceNavGraph(launcher)
        router.navigate(action)
    }

    /**
     * Pops everything down to and including the refill balance fragment, which removes the whole
     * flow in one step.
     */
    fun closeRefillBalanceFlow() {
        router.popBackStack(
            destinationId = R.id.refillBalanceFragment,
            inclusive = true
        )
    }

    fun openBrowser(url: String) {
        val intent = getExternalBrowserIntent(url)
        router.startActivity(intent)
    }

}
