/*
 * Navigation from the TV info screen, using a NavController and the refill navigator. It covers
 * going back, an in-app browser, the instructions screen, a service-connect bottom sheet and
 * balance refill. Forward moves go through safeNavigate, going back uses navigateUp, and refill is
 * handed to MfsRefillExternalNavigator.
 */
package kz.zalvafen.fmc.tv.impl.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.fmc.tv.impl.R
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.TvInfoFragmentDirections
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.behavior.ConnectQinoBottomSheetBehavior
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvBottomSheetDvo

class TvInfoNavigator(
    private val navController: NavController,
    private val mfsNavigator: MfsRefillExternalNavigator,
) {

    fun openPreviousScreen() {
        navController.navigateUp()
    }

    /**
     * Title and link are wrapped in a BrowserLauncher argument for the in-app browser destination.
     */
    fun openBrowserScreen(title: String, link: String) {
        val action = TvInfoFragmentDirections.toBrowserScreen(BrowserLauncher(title, link))
        navController.safeNavigate(action)
    }

    fun openInstructionsScreen() {
        val action = TvInfoFragmentDirections.toTvInstructionsScreen()
        navController.safeNavigate(action)
    }

    /**
     * Takes the first Primary and the first Secondary button from the DVO; a type with no button
     * gives null. For example, buttons [Secondary A, Primary B, Primary C] give primary B and
     * secondary A, and any later duplicates are dropped.
     */
    fun openServiceConnectBottomSheet(bottomSheetDvo: TvBottomSheetDvo, serviceId: String) {
        val bottomSheetBehavior = ConnectQinoBottomSheetBehavior(
            titleText = bottomSheetDvo.title,
            subtitleText = bottomSheetDvo.subtitle,
            primaryButton = bottomSheetDvo.buttons.firstOrNull { it.type == MainButtonType.Primary },
            secondaryButton = bottomSheetDvo.buttons.firstOrNull { it.type == MainButtonType.Secondary },
            serviceId = serviceId,
        )
        // The behavior travels to the bottom sheet destination inside a BottomSheetLauncher
        // argument.
        val action = TvInfoFragmentDirections.toBottomSheetScreen(BottomSheetLauncher(bottomSheetBehavior))
        navController.safeNavigate(action)
    }

    fun openPaymentScreen() {
        // Hands TvInfoFragment's destination id to the refill navigator rather than using
        // navController.
        mfsNavigator.openMfsRefillBalance(R.id.TvInfoFragment)
    }
}
