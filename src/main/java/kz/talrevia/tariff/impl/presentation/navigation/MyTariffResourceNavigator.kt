/*
 * Handles navigation out of the my-tariff resource screen using a NavController given at
 * construction, instead of the Router that MyTariffNavigator uses. Going back calls navigateUp,
 * and every forward move passes a MyTariffResourceFragmentDirections action to the safeNavigate
 * extension.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import androidx.navigation.NavController

import kz.talrevia.tariff.impl.presentation.screen.resource.MyTariffResourceFragmentDirections
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

internal class MyTariffResourceNavigator(
    private val navController: NavController
) {
    fun openPreviousScreen() {
        navController.navigateUp()
    }

    /**
     * The browser, service list and Tumar launchers come from the caller, while the roaming screen
     * always gets a default launcher.
     */
    fun openBrowserScreen(launcher: BrowserLauncher) {
        navController.safeNavigate(MyTariffResourceFragmentDirections.toBrowserScreen(launcher))
    }

    fun openServiceList(launcher: ServiceListLauncher) {
        navController.safeNavigate(MyTariffResourceFragmentDirections.toServiceList(launcher))
    }

    fun openInterCalls() {
        navController.safeNavigate(MyTariffResourceFragmentDirections.toInterCalls())
    }

    fun openRoamingMainScreen() {
        navController.safeNavigate(
            directions = MyTariffResourceFragmentDirections.toRoamingRepoTalrevia(
                launcher = RoamingTalreviaScreenLauncher()
            )
        )
    }

    fun openSafeScreen() {
        navController.safeNavigate(
            directions = MyTariffResourceFragmentDirections.toSafeScreen()
        )
    }

    fun openTumarScreen(launcher: TumarShowStatisticLauncher) {
        navController.safeNavigate(
            directions = MyTariffResourceFragmentDirections.toTumarScreen(
                launcher = launcher
            )
        )
    }
}
