/*
 * Carries out the popup screen's navigation through a NavController. It can open a link in the
 * browser, close the popup, or open the offer details dialog. It can also return an action result
 * to the calling screen. That route passes the result to NavigationResultManager under the given
 * key, then pops the popup from the back stack.
 */
package kz.zalvafen.communication.popup.impl.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupActionResult
import kz.zalvafen.communication.popup.impl.presentation.screen.popup.PopupBottomSheetFragmentDirections
import kz.zalvafen.core.ui.extension.openInBrowser
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher

class PopupNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {
    fun openBrowser(link: String) {
        navController.context.openInBrowser(link)
    }

    fun navigateWithAction(
        result: PopupActionResult,
        navigationFragmentKey: String
    ) {
        // The result is registered under navigationFragmentKey before the popup leaves the back
        // stack, so the screen that receives it can read it after the pop.
        navigationResultManager.sendResult(result, navigationFragmentKey)
        navController.popBackStack()
    }

    fun closePopup() {
        navController.navigateUp()
    }

    /**
     * The DetailsLauncher is passed as the argument of the generated direction to the offer
     * details dialog.
     */
    fun showOffer(launcher: DetailsLauncher) {
        navController.safeNavigate(
            PopupBottomSheetFragmentDirections.toOfferDetailsDialogFragment(launcher)
        )
    }
}
