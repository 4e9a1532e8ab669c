/*
 * Turns each RefillNavigation command from the refill screens into a call on the shared Router.
 * Most branches of navigate build a Safe Args action from the generated Directions class of the
 * screen that declares that route. Where the destination expects a launcher object, the branch
 * wraps the arguments in one, then hands the action to router.navigate. Back moves one step up,
 * and the return to the main page pops the back stack, trying two destinations in turn. The class
 * keeps no state beyond the router, so calls need no particular order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.MfsBalanceNavGraphDirections
import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillContainerFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillContainerLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone.SelectPhoneLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance.RefillByBalanceEditLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff.RefillByTariffEditLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent.RefillMainFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent.RefillMainLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent.RefillFaqFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent.RefillFaqLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.resolver.RefillRouteResolverFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

internal class RefillNavigator(
    private val router: Router,
) {
    /**
     * Back is matched as a single object; the other commands are matched by type and carry the
     * data forwarded to each route.
     */
    fun navigate(navigation: RefillNavigation) {
        when (navigation) {
            is RefillNavigation.ToRefillByPlanFlow -> toRefillByPlanFlow()
            is RefillNavigation.ToRefillFaqPage -> toRefillFaqPage(navigation.destinationId, navigation.inclusive)
            is RefillNavigation.ToRefillMainPage -> toRefillMainPage(navigation.launcher)
            RefillNavigation.Back -> navigateBack()
            is RefillNavigation.ToNewRefillContainer -> toNewRefillContainer(navigation)
            is RefillNavigation.ToPickCard -> toPickCard(navigation.cards, navigation.requestKey)
            is RefillNavigation.ToResultPage -> toResultPage(navigation.resultLauncher)
            is RefillNavigation.ToAddCardWebViewPage -> toAddCardWebViewPage(navigation.link, navigation.requestKey)
            is RefillNavigation.ToConfirmDialog -> toConfirmDialog(navigation.launcher)
            is RefillNavigation.ToRefillByBalanceEditPage -> toRefillByBalanceEditPage(navigation.refill)
            is RefillNavigation.ToRefillByTariffEditPage -> toRefillByTariffEditPage(navigation)
            is RefillNavigation.ToMainPage -> toMainPage()
            is RefillNavigation.ToSelectPhonePage -> toSelectPhonePage(navigation.launcher)
        }
    }

    /**
     * Opens the refill nav graph as a whole through its global action, passing no arguments.
     */
    private fun toRefillByPlanFlow() {
        val action = MfsRefillNavGraphDirections.toMfsRefillNavGraph()
        router.navigate(action)
    }

    /**
     * The confirm dialog action belongs to the refill main screen, and its launcher is forwarded
     * unchanged from the command.
     */
    private fun toConfirmDialog(launcher: ConfirmLauncher) {
        val action = RefillMainFragmentDirections.toConfirmFragment(launcher)
        router.navigate(action)
    }


    /**
     * This route and the FAQ route are actions of the route resolver screen; here the launcher is
     * passed through as the caller built it.
     */
    private fun toRefillMainPage(launcher: RefillMainLauncher) {
        val action = RefillRouteResolverFragmentDirections.toRefillMainFragment(launcher)
        router.navigate(action)
    }

    /**
     * destinationId and inclusive are packed into RefillFaqLauncher for the FAQ screen; the same
     * pair shape is passed again in toNewRefillContainer, whose action starts from the FAQ screen.
     */
    private fun toRefillFaqPage(destinationId: Int, inclusive: Boolean) {
        val action =
            RefillRouteResolverFragmentDirections.toRefillFaqFragment(
                RefillFaqLauncher(destinationId, inclusive)
            )
        router.navigate(action)
    }

    /**
     * The result screen is reached through an action of the balance nav graph, not the refill
     * graph.
     */
    private fun toResultPage(resultLauncher: ResultLauncher) {
        val action =
            MfsBalanceNavGraphDirections.toMfsResultFragment(resultLauncher)
        router.navigate(action)
    }

    /**
     * Copies the destinationId and inclusive pair from the command into RefillContainerLauncher.
     */
    private fun toNewRefillContainer(navigation: RefillNavigation.ToNewRefillContainer) {
        val action =
            RefillFaqFragmentDirections.toNewRefillContainerFragment(
                RefillContainerLauncher(
                    destinationId = navigation.destinationId,
                    inclusive = navigation.inclusive
                )
            )
        router.navigate(action)
    }

    /**
     * Card picking is an action of the refill container, and the cards travel together with
     * requestKey in PickCardLauncher.
     */
    private fun toPickCard(cards: List<CardUi>, requestKey: String) {
        val action =
            RefillContainerFragmentDirections.toPickCardBottomSheetFragment(
                PickCardLauncher(
                    cards = cards,
                    requestKey = requestKey
                )
            )
        router.navigate(action)
    }

    /**
     * Both edit pages are opened from the refill main screen; the tariff variant also carries
     * tariffUi in its launcher.
     */
    private fun toRefillByBalanceEditPage(refill: RefillUi) {
        val action =
            RefillMainFragmentDirections.toRefillByBalanceEditFragment(
                RefillByBalanceEditLauncher(refill = refill)
            )
        router.navigate(action)
    }

    private fun toRefillByTariffEditPage(navigation: RefillNavigation.ToRefillByTariffEditPage) {
        val action =
            RefillMainFragmentDirections.toRefillByTariffEditFragment(
                RefillByTariffEditLauncher(
                    refill = navigation.refill,
                    tariffUi = navigation.tariffUi
                )
            )
        router.navigate(action)
    }

    /**
     * Moves one step up through the router and delivers no result.
     */
    private fun navigateBack() {
        router.navigateUp()
    }

    private fun toAddCardWebViewPage(link: String, requestKey: String) {
        val action =
            RefillContainerFragmentDirections.toAddCardWebViewFragment(
                AddCardWebViewLauncher(
                    link = link,
                    requestKey = requestKey
                )
            )
        router.navigate(action)
    }

    /**
     * Returns to the auto refill screen when the pop succeeds, keeping that screen on top because
     * inclusive is false.
     */
    private fun toMainPage() {
        if (
            !router.popBackStack(
                destinationId = R.id.autoRefillFragment,
                inclusive = false
            )
        ) {
            // Runs only when the first pop reports false; it then removes the flow down to and
            // including the route resolver screen.
            router.popBackStack(
                destinationId = R.id.refillRouteResolverFragment,
                inclusive = true
            )
        }
    }

    /**
     * Unlike the other container routes, this launcher arrives already built in the command.
     */
    private fun toSelectPhonePage(launcher: SelectPhoneLauncher){

        val action =
            RefillContainerFragmentDirections.toSelectPhoneFragment(
                launcher
            )
        router.navigate(action)
    }
}
