/*
 * Turns each RefillNavigation event into one NavController move or one dialog for the auto-refill
 * flow. navigate picks a private method by event type, and that method wraps the event's fields in
 * a launcher that becomes the navigation argument. Most routes use actions generated for one
 * source fragment (the route resolver, the FAQ, the create container or the existing-refill page),
 * so each is meant to be sent while that fragment is current.
 */
package kz.zalvafen.finance.presentation.navigation.refill

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.MfsNavGraphDirections
import kz.zalvafen.finance.R
import kz.zalvafen.finance.presentation.auto_refill.create.RefillContainerFragmentDirections
import kz.zalvafen.finance.presentation.auto_refill.create.RefillContainerLauncher
import kz.zalvafen.finance.presentation.auto_refill.edit.balance.RefillByBalanceEditLauncher
import kz.zalvafen.finance.presentation.auto_refill.edit.tariff.RefillByTariffEditLauncher
import kz.zalvafen.finance.presentation.auto_refill.existent.RefillMainFragmentDirections
import kz.zalvafen.finance.presentation.auto_refill.existent.RefillMainLauncher
import kz.zalvafen.finance.presentation.auto_refill.nonexistent.RefillFaqFragmentDirections
import kz.zalvafen.finance.presentation.auto_refill.nonexistent.RefillFaqLauncher
import kz.zalvafen.finance.presentation.auto_refill.pick.card.NewRefillCardPickerLauncher
import kz.zalvafen.finance.presentation.auto_refill.route_resolver.RefillRouteResolverFragmentDirections
import kz.zalvafen.finance.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.finance.presentation.confirm.ConfirmBottomSheetFragment
import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.model.confirm.AbstractConfirmationData
import kz.zalvafen.finance.presentation.model.confirm.ConfirmationData
import kz.zalvafen.finance.presentation.model.refill.CardUi
import kz.zalvafen.finance.presentation.model.refill.RefillUi
import kz.zalvafen.finance.presentation.result.ResultLauncher

/**
 * fragmentManager defaults to null, and only the confirm dialog uses it, so callers that never
 * send ToConfirmDialog may leave it out.
 */
internal class RefillNavigator(
    private val navController: NavController,
    private val fragmentManager: FragmentManager? = null,
) {

    fun navigate(navigation: RefillNavigation) {
        when (navigation) {
            is RefillNavigation.ToRefillFaqPage -> toRefillFaqPage(navigation.destinationId)
            is RefillNavigation.ToRefillMainPage -> toRefillMainPage(navigation.launcher)
            RefillNavigation.Back -> navigateBack()
            is RefillNavigation.ToNewRefillContainer -> toNewRefillContainer(navigation)
            is RefillNavigation.ToPickCard -> toPickCard(navigation.cards, navigation.requestKey)
            is RefillNavigation.ToResultPage -> toResultPage(navigation.resultLauncher)
            is RefillNavigation.ToAddCardWebViewPage -> toAddCardWebViewPage(navigation.link, navigation.requestKey)
            is RefillNavigation.ToConfirmDialog -> toConfirmDialog(
                navigation.listener,
                navigation.confirmationData,
                navigation.fragmentTag
            )
            is RefillNavigation.ToRefillByBalanceEditPage -> toRefillByBalanceEditPage(navigation.refill)
            is RefillNavigation.ToRefillByTariffEditPage -> toRefillByTariffEditPage(navigation.refill)
            is RefillNavigation.ToMainPage -> toMainPage(navigation.destinationId)
        }
    }

    private fun toConfirmDialog(
        listener: ConfirmationListener,
        confirmationData: ConfirmationData,
        fragmentTag: String?,
    ) {
        // The cast requires the data to be an AbstractConfirmationData; any other ConfirmationData
        // implementation throws ClassCastException here.
        val dialog = ConfirmBottomSheetFragment.newInstance(
            listener,
            confirmationData as AbstractConfirmationData
        )
        // Needs a navigator built with a FragmentManager; with the default null this throws
        // NullPointerException. The tag may be null.
        dialog.show(fragmentManager!!, fragmentTag)
    }

    private fun toRefillMainPage(launcher: RefillMainLauncher) {
        navController.safeNavigate(RefillRouteResolverFragmentDirections.toRefillMainFragment(
            launcher))
    }

    private fun toRefillFaqPage(destinationId: Int) {
        navController.safeNavigate(RefillRouteResolverFragmentDirections.toRefillFaqFragment(
            RefillFaqLauncher(destinationId)))
    }

    /**
     * Uses a graph-level action from MfsNavGraphDirections, so unlike most routes here it is not
     * tied to one source fragment being current.
     */
    private fun toResultPage(resultLauncher: ResultLauncher) {
        navController.safeNavigate(
            MfsNavGraphDirections.toResultFragment(
                resultLauncher
            )
        )
    }

    /**
     * The container launcher is built from the event's tab position and destination id; the action
     * belongs to the FAQ fragment's directions.
     */
    private fun toNewRefillContainer(navigation: RefillNavigation.ToNewRefillContainer) {
        navController.safeNavigate(RefillFaqFragmentDirections.toNewRefillContainerFragment(
            RefillContainerLauncher(
                navigation.currentTabPosition,
                navigation.destinationId
            )))
    }

    private fun toPickCard(cards: List<CardUi>, requestKey: String) {
        navController.safeNavigate(
            RefillContainerFragmentDirections.toNewRefillCardPickerDialogFragment(
                NewRefillCardPickerLauncher(cards, requestKey)
            )
        )
    }

    /**
     * Both edit routes take the same RefillUi and differ only in action and launcher type, and
     * both start from the existing-refill main page.
     */
    private fun toRefillByBalanceEditPage(refill: RefillUi) {
        navController.safeNavigate(RefillMainFragmentDirections.toRefillByBalanceEditFragment(
            RefillByBalanceEditLauncher(refill)
        ))
    }

    private fun toRefillByTariffEditPage(refill: RefillUi) {
        navController.safeNavigate(RefillMainFragmentDirections.toRefillByTariffEditFragment(
            RefillByTariffEditLauncher(refill)
        ))
    }

    private fun navigateBack() {
        // The Boolean result, false when there is nowhere to go up to, is ignored.
        navController.navigateUp()
    }

    private fun toAddCardWebViewPage(
        link: String,
        requestKey: String,
    ) {
        // Uses plain navigate by graph id instead of safeNavigate, passing the launcher in a
        // bundle under the key "launcher", which has to match the argument name the target
        // expects.
        navController.navigate(
            R.id.mfs_add_card_web_view_graph,
            bundleOf("launcher" to AddCardWebViewLauncher(link, requestKey))
        )
    }

    // Pops everything above the given destination, keeping it on the back stack
    private fun toMainPage(destinationId: Int) {
        // popBackStack pops nothing and returns false when destinationId is not on the back stack;
        // that result is ignored.
        navController.popBackStack(destinationId, false)
    }
}
