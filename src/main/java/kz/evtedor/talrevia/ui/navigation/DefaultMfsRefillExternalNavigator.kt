package kz.evtedor.talrevia.ui.navigation

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

class DefaultMfsRefillExternalNavigator(
    private val navController: NavController
) : MfsRefillExternalNavigator {

    override fun openMfsRefillBalance(
        @IdRes fromResultDestinationId: Int,
        @StringRes mainButtonTextRes: Int,
        shouldSendResult: Boolean
    ) {
        // The launcher carries the destination id that the refill flow returns to, the main
        // button's text and whether a result is sent back.
        val refillLauncher = RefillBalanceLauncher(
            fromResultDestinationId = fromResultDestinationId,
            shouldSendResult = shouldSendResult,
            mainButtonTextRes = mainButtonTextRes
        )
        // Navigation goes through the injected NavController, not Router.
        navController.navigate(
            resId = R.id.mfs_refill_balance_nav_graph,
            args = bundleOf("launcher" to refillLauncher)
        )
    }
}
