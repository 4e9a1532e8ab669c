/*
 * Turns CardNavigation commands into screen changes. Back and page moves go through the
 * NavController, and the confirmation dialog is shown through the FragmentManager. Callers build a
 * command and pass it to navigate, which picks the handler by case.
 */
package kz.zalvafen.finance.presentation.navigation.card

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.R
import kz.zalvafen.finance.presentation.card.CardFragmentDirections
import kz.zalvafen.finance.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.finance.presentation.confirm.ConfirmBottomSheetFragment
import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.model.confirm.AbstractConfirmationData
import kz.zalvafen.finance.presentation.model.confirm.ConfirmationData
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceLauncher

class CardNavigator(
    private val navController: NavController,
    private val fragmentManager: FragmentManager
) {

    /**
     * The when is an expression over a sealed interface, so a new CardNavigation case without a
     * branch here fails to compile.
     */
    fun navigate(navigation: CardNavigation) = when (navigation) {
        CardNavigation.Back -> navigateBack()
        is CardNavigation.ToAddCardWebViewPage -> toAddCardWebView(navigation.link, navigation.requestKey)
        is CardNavigation.ToConfirmDialog -> toConfirmDialog(navigation.listener, navigation.confirmationData, navigation.fragmentTag)
        CardNavigation.ToRefillBalancePage -> toRefillBalancePage()
    }

    private fun navigateBack() {
        navController.navigateUp()
    }

    private fun toAddCardWebView(link: String, requestKey: String) {
        // The link and request key reach the web view destination wrapped in one
        // AddCardWebViewLauncher argument.
        val direction = CardFragmentDirections.toAddCardWebViewFragment(AddCardWebViewLauncher(link, requestKey))
        navController.safeNavigate(direction)
    }

    private fun toConfirmDialog(listener: ConfirmationListener, confirmationData: ConfirmationData, fragmentTag: String) {
        // confirmationData must be an AbstractConfirmationData, or the cast throws
        // ClassCastException before any dialog is shown.
        ConfirmBottomSheetFragment
            .newInstance(listener, confirmationData as AbstractConfirmationData)
            .show(fragmentManager, fragmentTag)
    }

    private fun toRefillBalancePage() {
        val direction =
            CardFragmentDirections.toRefillBalanceFragment(RefillBalanceLauncher(R.id.cardFragment))
        navController.safeNavigate(direction)
    }
}
