/*
 * Turns archive screen actions into navigation: going back and opening the browser go through the
 * NavController, while login is handed to the hosting activity.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import android.app.Activity

import androidx.navigation.NavController

import kz.talrevia.core.ui.navigation.ActivityNavigator
import kz.talrevia.tariff.impl.presentation.screen.archive.ArchiveFragmentDirections
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.extension.safeNavigate

internal class ArchiveNavigator(
    private val navController: NavController
) {

    /**
     * Cast at construction, so a NavController whose context is not an Activity throws
     * ClassCastException here.
     */
    private val activity = navController.context as Activity

    fun openPreviousScreen() {
        navController.navigateUp()
    }

    fun openAuthScreen() {
        (activity as? ActivityNavigator)?.openLoginScreen()
    }

    fun openBrowserScreen(launcher: BrowserLauncher) {
        navController.safeNavigate(ArchiveFragmentDirections.toBrowserScreen(launcher))
    }
}
