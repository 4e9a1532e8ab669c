/*
 * Turns status-screen outcomes into navigation: stepping back once, leaving registration with a
 * success result, or opening the error screen. All three calls act on the one NavController passed
 * in.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.PhoneRegistrationStatusResult
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.presentation.screen.status.StatusFragmentDirections

internal class StatusNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager,
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openMainScreen() {
        // The success result goes out before the pop, so it is sent under this key while the flow
        // is still on the stack.
        navigationResultManager.sendResult(PhoneRegistrationStatusResult(true), "PHONE_REGISTER_STATUS_RESULT_KEY")
        // The true flag makes the pop inclusive, so registrationFragment itself is removed too.
        navController.popBackStack(R.id.registrationFragment, true)
    }

    fun openErrorScreen(launcher: ErrorLauncher) {
        navController.safeNavigate(StatusFragmentDirections.toError(launcher))
    }
}
