/*
 * Handles navigation for the registration entry screen: it opens the IIN, passport, error and
 * bottom sheet destinations, or leaves with or without a result. Unlike IinNavigator and
 * PassportScannedInfoNavigator, its exit with a result only steps up once instead of popping to
 * registrationFragment.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.api.presentation.navigation.RegistrationNavigationResult
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.iin.IinLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.passport.PassportLauncher
import kz.zalvafen.phone.registration.impl.presentation.screen.iin.IinFragmentDirections
import kz.zalvafen.phone.registration.impl.presentation.screen.registration.RegistrationFragmentDirections

internal class RegistrationNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager,
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun closeScreenWithResult(result: RegistrationNavigationResult) {
        // The result is keyed by the RegistrationNavigationResult class name, so a receiver must
        // listen under that same name. It is sent before navigateUp leaves this screen.
        navigationResultManager.sendResult(result, RegistrationNavigationResult::class.java.name)
        navController.navigateUp()
    }

    fun openIinScreen(launcher: IinLauncher) {
        navController.safeNavigate(RegistrationFragmentDirections.toIin(launcher))
    }

    fun openErrorScreen(launcher: ErrorLauncher) {
        navController.safeNavigate(IinFragmentDirections.toError(launcher))
    }

    fun openPassportScreen(launcher: PassportLauncher) {
        navController.safeNavigate(RegistrationFragmentDirections.toPassport(launcher))
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        navController.safeNavigate(RegistrationFragmentDirections.toBottomSheet(launcher))
    }
}
