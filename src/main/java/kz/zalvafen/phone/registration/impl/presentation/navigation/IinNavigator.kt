/*
 * Handles navigation for the IIN screen: forward to the error or face scan screens, back one step,
 * or out of the registration flow with a result.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.api.presentation.navigation.IinNavigationResult
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.presentation.screen.iin.IinFragmentDirections

internal class IinNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager,
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openErrorScreen(launcher: ErrorLauncher) {
        navController.safeNavigate(IinFragmentDirections.toError(launcher))
    }

    fun openFaceScanScreen(launcher: FaceScanLauncher) {
        navController.safeNavigate(IinFragmentDirections.toFaceScan(launcher))
    }

    fun closeWithResult(result: IinNavigationResult) {
        // The result is keyed by the IinNavigationResult class name and is sent before the pop.
        // Because the pop is inclusive, it removes registrationFragment along with every screen
        // above it.
        navigationResultManager.sendResult(result, IinNavigationResult::class.java.name)
        navController.popBackStack(R.id.registrationFragment, true)
    }
}
