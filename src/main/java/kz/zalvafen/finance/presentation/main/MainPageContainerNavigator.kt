/*
 * Sends main page requests through the given NavController, using the generated directions from
 * the main page container and the safeNavigate extension. Each method builds one direction and
 * navigates at once. The card details caller supplies its own launcher, while the refill balance
 * method builds one itself.
 */
package kz.zalvafen.finance.presentation.main

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.R
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceLauncher
import kz.zalvafen.mfs.common.launcher.CardDetailsLauncher

internal class MainPageContainerNavigator(
    private val navController: NavController
) {

    /**
     * Needs no arguments, as this direction carries no launcher.
     */
    fun openCardBenefitsScreen() {
        navController.safeNavigate(
            MainPageContainerFragmentDirections.toOpenDigitalCard()
        )
    }

    fun openCardDetailsScreen(launcher: CardDetailsLauncher) {
        navController.safeNavigate(
            MainPageContainerFragmentDirections.toCardDetails(
                launcher
            )
        )
    }

    fun openRefillBalanceScreen() {
        // Passes the main page container's id to the refill screen as its entry destination.
        val launcher = RefillBalanceLauncher(
            entryDestinationId = R.id.mainPageContainerFragment
        )
        val direction = MainPageContainerFragmentDirections.toRefillBalanceFragment(
            launcher
        )
        navController.safeNavigate(
            direction = direction
        )
    }
}
