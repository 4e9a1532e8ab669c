/*
 * Turns actions from the sharing recipient details screen into navigation. Closing, the browser
 * and the confirmation sheet go through the injected NavController, using directions generated for
 * the details fragment. Refreshing the previous page goes to the external navigator instead.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.fmc.sharing.api.presentation.navigation.SharingExternalNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.ConfirmationBottomSheetBehavior
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.SharingRecipientDetailsFragmentDirections
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.model.SharingRecipientConfirmationDvo

class SharingRecipientNavigator(
    private val navController: NavController,
    private val externalNavigator: SharingExternalNavigator,
) {
    fun closeScreen() {
        navController.navigateUp()
    }

    /**
     * Hands the whole job to the external navigator and never touches navController, so any
     * closing of this screen is left to that navigator.
     */
    fun closeScreenAndRefreshPreviousPageIfNeed() {
        externalNavigator.postNavigationResult()
    }

    /**
     * Title and url travel together in a BrowserLauncher, which is the argument of the browser
     * destination.
     */
    fun openConditionsPage(title: String, url: String) {
        navController.safeNavigate(
            SharingRecipientDetailsFragmentDirections
                .toBrowserFragment(BrowserLauncher(title, url)),
        )
    }

    /**
     * The sheet gets the confirmation only through the ConfirmationBottomSheetBehavior wrapped in
     * its launcher.
     */
    fun openConfirmationBottomSheet(confirmation: SharingRecipientConfirmationDvo) {
        navController.safeNavigate(
            SharingRecipientDetailsFragmentDirections.toBottomSheetFragment(
                launcher = BottomSheetLauncher(
                    behavior = ConfirmationBottomSheetBehavior(confirmation),
                ),
            ),
        )
    }
}
