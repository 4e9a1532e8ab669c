/*
 * Handles navigation from the justification screen: back with navigateUp, forward to the status
 * screen, or to the dialog for choosing a justification. Each forward move wraps the caller's
 * launcher in a generated JustificationFragmentDirections action and goes through safeNavigate.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.phone.registration.api.presentation.screen.justification.SelectJustificationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.JustificationFragmentDirections

internal class JustificationNavigator(
    private val navController: NavController,
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openStatusScreen(launcher: StatusLauncher) {
        navController.safeNavigate(JustificationFragmentDirections.toStatus(launcher))
    }

    fun openSelectJustificationDialog(launcher: SelectJustificationLauncher) {
        navController.safeNavigate(JustificationFragmentDirections.toSelectJustification(launcher))
    }
}
