/*
 * Turns main page navigation requests into Router calls. Most targets are directions declared for
 * MainPageContainerFragment and take the launcher the view model built as the argument. Each
 * method returns whatever router.navigate returns.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.common.launcher.card.details.CardDetailsLauncher
import kz.zalvafen.mfs.common.launcher.card.limits.LimitsLauncher
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections

class MainPageContainerNavigator(
    private val router: Router
) {

    fun openCardBenefitsScreen() =
        router.navigate(MainPageContainerFragmentDirections.toOpenDigitalCard())

    fun openCardDetailsScreen(launcher: CardDetailsLauncher) =
        router.navigate(MainPageContainerFragmentDirections.toCardDetails(launcher))

    fun openLimitsScreen(launcher: LimitsLauncher) =
        router.navigate(MainPageContainerFragmentDirections.toLimitsFragment(launcher))

    fun openRefillChooseDialog(launcher: ChooseRefillLauncher) =
        router.navigate(MainPageContainerFragmentDirections.toRefillChooseFragment(launcher))

    /**
     * Unlike the others, it uses a nav-graph-level direction into the balance graph, not one of
     * this fragment's own directions.
     */
    fun openBalancePage(launcher: BalanceLauncher) =
        router.navigate(MfsNavGraphDirections.toMfsBalanceNavGraph(launcher))

}
