/*
 * Navigation for the TV instructions screen: navigateUp to go back, and safeNavigate to an in-app
 * browser screen built from a title and a link.
 */
package kz.zalvafen.fmc.tv.impl.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.fmc.tv.impl.presentation.screen.instructions.TvInstructionsFragmentDirections

class TvInstructionsNavigator(
    private val navController: NavController,
) {

    fun openPreviousScreen() {
        navController.navigateUp()
    }

    fun openBrowserScreen(title: String, link: String) {
        // Same browser launch as the info screen, but through this screen's generated directions.
        val action = TvInstructionsFragmentDirections.toBrowserScreen(BrowserLauncher(title, link))
        navController.safeNavigate(action)
    }
}
